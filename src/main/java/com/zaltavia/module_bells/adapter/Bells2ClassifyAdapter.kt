/*
 * Binds each BellsData entry of the classify list into a row from bells2_item_classify, with
 * paging available through LoadMoreModule. convert hands every shown row to bindItem, which writes
 * the rank number, name and artist and makes the settings icon open a RingDownloadDialog for that
 * entry's url.
 */
package com.zaltavia.module_bells.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.module_bells.dialog.RingDownloadDialog

/**
 * 分类页
 */
class Bells2ClassifyAdapter(data: ArrayList<BellsData>) :
    BaseQuickAdapter<BellsData, BaseViewHolder>(R.layout.bells2_item_classify, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: BellsData) {
        bindItem(helper, item)
    }

    @SuppressLint("SetTextI18n")
    protected fun bindItem(helper: BaseViewHolder, item: BellsData) {
        val tvRankPosition: TextView = helper.getView(R.id.tv_classify_rank_position)
        val tvTitle: TextView = helper.getView(R.id.tv_classify_title)
        val tvSinger: TextView = helper.getView(R.id.tv_classify_singer)
        val ivSetting: ImageView = helper.getView(R.id.iv_setting)
        // The rank number is one more than the adapter position, so the row at position 0 shows 1
        // and position 4 shows 5.
        tvRankPosition.text = (helper.adapterPosition + 1).toString()
        tvTitle.text = item.name
        tvSinger.text = item.artist
        ivSetting.setOnClickListener {
            RingDownloadDialog().showSettingDialog(context, item.url)
        }
    }

}
