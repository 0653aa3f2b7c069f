package com.zaltavia.module_bells

import android.app.Application
import com.zaltavia.utils.Utils

/** The module's application: hands its context to Utils at start. */
class BellsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
    }
}
