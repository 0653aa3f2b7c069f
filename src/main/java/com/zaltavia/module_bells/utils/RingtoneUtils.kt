package com.zaltavia.module_bells.utils

import android.app.Activity
import android.media.RingtoneManager
import androidx.core.content.FileProvider
import java.io.File

object RingtoneUtils {

    /**
     * Makes the ring at path the default sound of type (RingtoneManager.TYPE_RINGTONE,
     * TYPE_NOTIFICATION or TYPE_ALARM). The platform takes only a URI whose type it can tell as
     * audio, so the ring goes through the module's FileProvider, which types it by its ending.
     */
    fun setRingtone(activity: Activity, type: Int, path: String) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.rings", File(path))
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri)
    }
}
