/*
 * Builds the ring home screen from four lists. The two rank lists are filled at once from four
 * fixed keys, and a tap on either opens Bells2ClassifyListActivity with the key of that position.
 * The selected and recommended lists start empty. A background thread parses the bundled ring
 * asset and posts the result back to fill them, the recommended list in a shuffled order.
 */
package com.zaltavia.module_bells.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zaltavia.module_bells.Bells2ClassifyListActivity
import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.adapter.Bells2RankAdapter
import com.zaltavia.module_bells.adapter.Bells2RankListAdapter
import com.zaltavia.module_bells.adapter.Bells2RecommendAdapter
import com.zaltavia.module_bells.adapter.Bells2SelectedAdapter
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils

/** The ring home page: rank cards, rank rows, then the selected and the recommended rings. */
class HomeFragment : Fragment(R.layout.bells2_fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These keys are both the rank adapters' data and the intent extra, so position 0 sends
        // "bsb" and position 3 sends "wyb".
        val ranks = arrayListOf("bsb", "rlb", "hyb", "wyb")
        val selectedAdapter = Bells2SelectedAdapter(arrayListOf())
        val recommendAdapter = Bells2RecommendAdapter(arrayListOf())
        val rankAdapter = Bells2RankAdapter(ranks)
        val rankListAdapter = Bells2RankListAdapter(ranks)
        // A tapped rank opens its ring list.
        val openRank = OnItemClickListener { _, _, position ->
            startActivity(Intent(context, Bells2ClassifyListActivity::class.java).putExtra("obj", ranks[position]))
        }
        // Both adapters share one listener. Their positions line up because both hold the same
        // ranks list.
        rankAdapter.setOnItemClickListener(openRank)
        rankListAdapter.setOnItemClickListener(openRank)
        show(view, R.id.rv_rank, rankAdapter, GridLayoutManager(context, 2))
        show(view, R.id.rv_rank_list, rankListAdapter, LinearLayoutManager(context))
        show(view, R.id.rv_selected, selectedAdapter, LinearLayoutManager(context))
        show(view, R.id.rv_recommend, recommendAdapter, LinearLayoutManager(context))

        // Parse the bundled ring list off the main thread and set it on the main thread.
        Thread {
            // Reading and parsing the asset blocks, so it runs on a plain thread. view.post then
            // hands the list back to the main thread, where adapters may be changed.
            val rings = GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java)
            view.post {
                selectedAdapter.setList(rings)
                // shuffled makes a new list but keeps the same BellsData objects, so a field
                // changed on a ring is seen in both lists.
                recommendAdapter.setList(rings.shuffled())
            }
        }.start()
    }

    private fun show(root: View, id: Int, adapter: BaseQuickAdapter<*, *>, layout: RecyclerView.LayoutManager) {
        root.findViewById<RecyclerView>(id).apply {
            layoutManager = layout
            // With nested scrolling off, each list does not take scroll gestures for itself.
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
