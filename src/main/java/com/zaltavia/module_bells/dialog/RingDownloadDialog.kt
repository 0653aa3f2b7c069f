package com.zaltavia.module_bells.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.c.a.b_2
import com.zaltavia.frame.common.manager.AppManager
import com.zaltavia.module_bells.R
import com.zaltavia.module_bells.utils.RingtoneUtils
import com.zaltavia.utils.Utils
import java.io.File
import java.io.IOException
import per.goweii.anylayer.d_2
import per.goweii.anylayer.f
import per.goweii.anylayer.j

class RingDownloadDialog {
    fun showSettingDialog(context: Context, url : String) {
        d_2.b(context)
            .a(R.layout.bells2_dialog_setting)
            .c(true)
            .b(0.05f)
            .a(f.a_2.BOTTOM)
            .c(Gravity.BOTTOM)
            .e(Color.parseColor("#33000000"))
            .j(true)
            .a(SettingDialogBinder)
            .T_()
    }


    // Downloads the ring only when it is not stored yet, then applies it
    @Throws(IOException::class)
    fun downloadRing(type: Int,url: String, filename: String) {
        // getExternalFilesDir returns null when shared storage is not available.
        val rootFile: File? = Utils.getAppContext().getExternalFilesDir("Rings")
        // The file is stored as "<filename>.mp3" under "Rings". Equal names map to the same file,
        // so the name must identify the ring.
        val file = File(rootFile, "$filename.mp3")
        // A file still empty is downloaded (again); a stored ring is applied straight away.
        if (file.length() == 0L) {
            file.createNewFile()
            // The download lands in "<name>.part"; once complete, the callback moves it over the file
            // and applies the ring.
            b_2.a(url).b(
                RingDownloadCallback(
                    type,
                    file,
                    rootFile,
                    rootFile.toString(),
                    file.name + ".part"
                )
            )
        } else {
            // type is passed unchanged to setRingtone, as in the download callback.
            RingtoneUtils.setRingtone(AppManager.getInstance().currentActivity(), type, file.absolutePath)
        }


    }

    /**
     * All four options and cancel share the same handler, holder.F().
     */
    private object SettingDialogBinder : j.c_2 {
        override fun bindData(holder: j) {
            val settingLike = holder.g(R.id.ll_setting_like)
            val settingComing = holder.g(R.id.ll_setting_coming)
            val settingClock = holder.g(R.id.ll_setting_clock)
            val settingMessage = holder.g(R.id.ll_setting_message)
            val cancel = holder.g(R.id.tv_cancel)
            settingLike.setOnClickListener {
                holder.F()
            }
            settingComing.setOnClickListener {
                holder.F()
            }
            settingClock.setOnClickListener {
                holder.F()
            }
            settingMessage.setOnClickListener {
                holder.F()
            }
            cancel.setOnClickListener {
                holder.F()
            }

        }


    }

    /**
     * type is kept only to be forwarded to setRingtone once the download completes.
     */
    private class RingDownloadCallback(private val type: Int, private val file: File, private val dir: File?, destPath: String, destName: String) : com.c.a.c.d_2(destPath, destName) {
        override fun c(response: com.c.a.j.f<File>?) {
            response?.body?.renameTo(file)
            RingtoneUtils.setRingtone(AppManager.getInstance().currentActivity(), type, file.absolutePath)
        }
    }


}
