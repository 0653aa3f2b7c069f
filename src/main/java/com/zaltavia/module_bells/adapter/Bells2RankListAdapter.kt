/*
 * Binds rank keys into the larger rank-list rows, styling each card by its key and handing the
 * three name slots to a background thread. convert calls bindRankList, which looks up its five
 * views on each bind. A key of bsb, rlb, hyb or wyb then sets the title text, its colour, the card
 * background and the icon together. After the styling, a new Thread running RankListNameRunnable
 * is started with the three name TextViews each time a row is bound.
 */
package com.zaltavia.module_bells.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_bells.R

/**
 * 榜单列表adapter
 */
class Bells2RankListAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.bells2_item_rank_list, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindRankList(helper, item)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindRankList(helper: BaseViewHolder, item: String) {
        val tvRankListTitle: TextView = helper.getView(R.id.tv_rank_list_title)
        val ivRankListImg: ImageView = helper.getView(R.id.iv_rank_list_img)
        val tvRankListName1: TextView = helper.getView(R.id.tv_rank_list_name1)
        val tvRankListName2: TextView = helper.getView(R.id.tv_rank_list_name2)
        val tvRankListName3: TextView = helper.getView(R.id.tv_rank_list_name3)

        // Colour and background numbers are paired per key, not in key order: bsb takes rank2 with
        // shape 2, rlb rank1 with shape 1, hyb rank4 with shape 4 and wyb rank3 with shape 3. A
        // new key needs all four settings so the card stays consistent.
        when (item) {
            "bsb" -> {
                tvRankListTitle.text = "飙升榜"
                // ContextCompat.getColor turns the colour resource into an int through the
                // adapter's context on every API level.
                tvRankListTitle.setTextColor(ContextCompat.getColor(context, R.color.rank2))
                helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bells2_shape_rank_list2)
                Glide.with(ivRankListImg).load(R.mipmap.bells2_icon_bsb).into(ivRankListImg)
            }
            "rlb" -> {
                tvRankListTitle.text = "热铃榜"
                tvRankListTitle.setTextColor(ContextCompat.getColor(context, R.color.rank1))
                helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bells2_shape_rank_list1)
                Glide.with(ivRankListImg).load(R.mipmap.bells2_icon_rlb).into(ivRankListImg)
            }
            "hyb" -> {
                tvRankListTitle.text = "华语榜"
                tvRankListTitle.setTextColor(ContextCompat.getColor(context, R.color.rank4))
                helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bells2_shape_rank_list4)
                Glide.with(ivRankListImg).load(R.mipmap.bells2_icon_hyb).into(ivRankListImg)
            }
            "wyb" -> {
                //外语榜
                tvRankListTitle.text = "外语榜"
                tvRankListTitle.setTextColor(ContextCompat.getColor(context, R.color.rank3))
                helper.getView<LinearLayout>(R.id.ll_bg).setBackgroundResource(R.drawable.bells2_shape_rank_list3)
                Glide.with(ivRankListImg).load(R.mipmap.bells2_icon_wyb).into(ivRankListImg)
            }
        }

        Thread(RankListNameRunnable(tvRankListName1, tvRankListName2, tvRankListName3)).start()
    }

}
