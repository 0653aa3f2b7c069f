package com.zaltavia.module_bells.adapter

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils

/** Run on its own thread: picks three ring names from the asset and shows them on the main thread. */
class RankNameRunnable(
    private val tvName1: TextView,
    private val tvName2: TextView,
    private val tvName3: TextView
) : Runnable {

    override fun run() {
        val names = GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java)
            .shuffled().take(3).map { it.name }
        Handler(Looper.getMainLooper()).post {
            tvName1.text = names[0]
            tvName2.text = names[1]
            tvName3.text = names[2]
        }
    }
}

/** The rank rows fill their names the same way as the rank cards. */
typealias RankListNameRunnable = RankNameRunnable
