/*
 * Binds BellsData entries into rows of the selected page, each with a head image, name, artist,
 * play-state icon and settings button. convert passes each entry to bindSelected. It replaces an
 * empty head image address with a fixed default, loads the image through GlideEngine, and sets the
 * play icon from item.isplay.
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
 * 精选页
 */
class Bells2SelectedAdapter(data: ArrayList<BellsData>) :
    BaseQuickAdapter<BellsData, BaseViewHolder>(R.layout.bells2_item_selected, data), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: BellsData) {
        bindSelected(helper, item)
    }

    protected fun bindSelected(helper: BaseViewHolder, item: BellsData) {
        val ivHead: ImageView = helper.getView(R.id.iv_head)
        val tvTitle: TextView = helper.getView(R.id.tv_title)
        val tvSinger: TextView = helper.getView(R.id.tv_singer)
        val ivSetting: ImageView = helper.getView(R.id.iv_setting)
        val ivPlay: ImageView = helper.getView(R.id.iv_play)

        // A null or "" headUrl is overwritten on the data item itself, so the default stays in the
        // list for every later bind of that entry.
        if (TextUtils.isEmpty(item.headUrl)) {
            item.headUrl =
                "http://images.example/head_pic/default_head.jpg"
        }
        GlideEngine.createGlideEngine().loadImage(context, item.headUrl, ivHead)

        tvTitle.text = item.name
        tvSinger.text = item.artist
        // Setting the icon in both cases clears whatever a recycled row showed before; isplay true
        // gives the stop icon.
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
