/*
 * Lets a page's content draw under the status bar.
 */
package com.zaltavia.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {

    /** Lays the page under a transparent status bar. */
    fun transparencyBar(activity: Activity) {
        // This assignment replaces the whole flag set, so any system UI flags set earlier on this
        // window are cleared.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}
