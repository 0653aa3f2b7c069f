/*
 * Shows a category of rings: the header images follow the "obj" intent extra, and the list holds
 * random entries from a bundled JSON asset. initData only sets the banner and optional description
 * images. initView sets up the RecyclerView with the shared adapter field, then parses
 * ring-data.json on a background thread and hands the result back through runOnUiThread. The
 * adapter starts empty and is filled only once that parse finishes.
 */
package com.zaltavia.module_bells

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zaltavia.frame.common.mvvm.BaseActivity
import com.zaltavia.module_bells.adapter.Bells2ClassifyAdapter
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.module_bells.decoration.Bells2SelectedItemDecoration
import com.zaltavia.utils.DensityUtils
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils
import com.zaltavia.utils.StatusBarUtils

class Bells2ClassifyListActivity : BaseActivity() {

    override fun isImmersive(): Boolean = false

    /**
     * Starts with an empty list, so the RecyclerView has no rows until the background parse in
     * initView calls setList.
     */
    var adapter: Bells2ClassifyAdapter = Bells2ClassifyAdapter(arrayListOf())

    override fun getLayoutId(): Int = R.layout.bells2_activity_classify_list

    override fun onPostCreate() {

    }

    override fun initData() {
        StatusBarUtils.transparencyBar(this)
        // A missing extra or one matching no branch sets neither image, so both keep whatever the
        // layout gives them. The "bsb", "hyb", "rlb", "wyb" and "mrtj" branches load their own
        // banner and leave iv_describe untouched. The other keys share listbanner_other and tell
        // themselves apart only through the description image.
        when (intent.getStringExtra("obj")) {
            "la" -> {
                // The banner goes through Glide while the description image is set directly as a
                // resource.
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_la)
            }
            "bsb" -> {
                Glide.with(this).load(R.mipmap.listbanner_bsb).into(findViewById<ImageView>(R.id.iv_classify_top_img))
            }
            "ecy" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_ecy)
            }
            "hhh" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_hhh)
            }
            "hyb" -> {
                Glide.with(this).load(R.mipmap.listbanner_hyb).into(findViewById<ImageView>(R.id.iv_classify_top_img))
            }
            "rlb" -> {
                Glide.with(this).load(R.mipmap.listbanner_rlb).into(findViewById<ImageView>(R.id.iv_classify_top_img))
            }
            "waq" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_waq)
            }
            "wyb" -> {
                Glide.with(this).load(R.mipmap.listbanner_wyb).into(findViewById<ImageView>(R.id.iv_classify_top_img))
            }
            "zsd" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_zsd)
            }
            "bxqc" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_bxqc)
            }
            "gfhj" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_gfhj)
            }
            "gfwy" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_gfwy)
            }
            "mrtj" -> {
                Glide.with(this).load(R.mipmap.listbanner_mrtj).into(findViewById<ImageView>(R.id.iv_classify_top_img))
            }
            "ndbk" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_ndbk)
            }
            "omgq" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_omsq)
            }
            "yqlh" -> {
                Glide.with(this).load(R.mipmap.listbanner_other).into(findViewById<ImageView>(R.id.iv_classify_top_img))
                findViewById<ImageView>(R.id.iv_describe).setImageResource(R.mipmap.describe_yqlh)
            }
        }
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(this)
        // The decoration is added once here, so calling initView again on the same RecyclerView
        // would stack a second one.
        findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            Bells2SelectedItemDecoration(
                DensityUtils.dp2px(0f)
            )
        )
        // The adapter is attached before any data exists, so the later setList only has to refresh
        // it.
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // Parse the bundled ring list off the main thread and show 50 random entries
        Thread {
            // The JSON is read and parsed off the main thread. shuffled() gives a new order each
            // time the screen opens, and take(50) caps the list. For example, 30 entries yields
            // all 30, while 200 yields a random 50.
            val all = GsonUtil.GsonToList(
                ResUtils.getAssets("ring-data.json"),
                BellsData::class.java
            ).shuffled().take(50)

            // setList touches the adapter, which is also used by the RecyclerView, so it runs on
            // the UI thread rather than on the parsing thread.
            runOnUiThread { adapter.setList(all) }
        }.start()
    }


    /**
     * The public (View) signature is the form a layout's onClick attribute needs; the view
     * argument is ignored.
     */
    fun onFinish(view: View) {
        finishPage()
    }

}
