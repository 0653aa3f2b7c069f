package com.zaltavia.utils

import android.content.Context

object Utils {

    private lateinit var appContext: Context

    /** Called once, at start, by the application. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getAppContext(): Context = appContext
}
