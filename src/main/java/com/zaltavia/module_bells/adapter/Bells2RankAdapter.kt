/*
 * Turns each rank key string into a rank card row. A known key picks a fixed title and a mipmap
 * icon loaded through Glide. Any other string matches no branch, so a recycled row keeps its
 * previous title and icon. convert delegates to bindRank, which also starts a new thread running
 * RankNameRunnable with the card's three name TextViews on every bind, so a row scrolled back into
 * view starts another thread.
 */
package com.zaltavia.module_bells.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_bells.R

/**
 * 榜单adapter
 */
class Bells2RankAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.bells2_item_rank, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: String) {
        bindRank(helper, item)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindRank(helper: BaseViewHolder, item: String) {
        val ivIcon: ImageView = helper.getView(R.id.iv_icon)
        val tvRankName1: TextView = helper.getView(R.id.tv_rank_name1)
        val tvRankName2: TextView = helper.getView(R.id.tv_rank_name2)
        val tvRankName3: TextView = helper.getView(R.id.tv_rank_name3)

        // The keys bsb, rlb, hyb and wyb each set only the title and icon; the three name views
        // are passed to the runnable started below.
        when (item) {
            "bsb" -> {
                helper.getView<TextView>(R.id.tv_rank_title).text = "飙升榜"
                Glide.with(ivIcon).load(R.mipmap.bells2_icon_bsb).into(ivIcon)
            }
            "rlb" -> {
                helper.getView<TextView>(R.id.tv_rank_title).text = "热铃榜"
                Glide.with(ivIcon).load(R.mipmap.bells2_icon_rlb).into(ivIcon)
            }
            "hyb" -> {
                helper.getView<TextView>(R.id.tv_rank_title).text = "华语榜"
                Glide.with(ivIcon).load(R.mipmap.bells2_icon_hyb).into(ivIcon)
            }
            "wyb" -> {
                //外语榜
                helper.getView<TextView>(R.id.tv_rank_title).text = "外语榜"
                Glide.with(ivIcon).load(R.mipmap.bells2_icon_wyb).into(ivIcon)
            }
        }

        Thread(RankNameRunnable(tvRankName1, tvRankName2, tvRankName3)).start()
    }

}
