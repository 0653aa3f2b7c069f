/*
 * Binds BellsData entries into recommendation rows showing a head image, name, artist, a
 * play-state icon and a settings button. convert passes each entry to bindRecommend. It fills in a
 * default head image address when the entry has none, loads the image through GlideEngine, and
 * chooses the play icon from item.isplay.
 */
package com.zaltavia.module_bells.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.module_bells.dialog.RingDownloadDialog
import com.zaltavia.utils.picture.GlideEngine

/**
 * 为你推荐
 */
class Bells2RecommendAdapter(data: ArrayList<BellsData>) :
    BaseQuickAdapter<BellsData, BaseViewHolder>(R.layout.bells2_item_recommed, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: BellsData) {
        bindRecommend(helper, item)
    }

    protected fun bindRecommend(helper: BaseViewHolder, item: BellsData) {
        val ivHead: ImageView = helper.getView(R.id.iv_head)
        val tvTitle: TextView = helper.getView(R.id.tv_title)
        val tvSinger: TextView = helper.getView(R.id.tv_singer)
        val ivSetting: ImageView = helper.getView(R.id.iv_setting)
        val ivPlay: ImageView = helper.getView(R.id.iv_play)

        // TextUtils.isEmpty is true for both null and "". The default is written back into the
        // item itself, so later binds and any other holder of the entry see the filled address.
        if (TextUtils.isEmpty(item.headUrl)) {
            item.headUrl =
                "http://images.example/head_pic/default_head.jpg"
        }
        GlideEngine.createGlideEngine().loadImage(context, item.headUrl, ivHead)

        tvTitle.text = item.name
        tvSinger.text = item.artist
        // Both branches set a background because rows are recycled; true shows the stop icon and
        // false the play icon.
        if (item.isplay) {
            ivPlay.setBackgroundResource(R.mipmap.bells_icon_stop_1)
        } else {
            ivPlay.setBackgroundResource(R.mipmap.bells_icon_play_1)
        }
        ivSetting.setOnClickListener {
            RingDownloadDialog().showSettingDialog(context, item.url)
        }
    }

}
