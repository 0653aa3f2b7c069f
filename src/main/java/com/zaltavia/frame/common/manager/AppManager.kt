/*
 * Holds one shared stack of open activities: BaseActivity pushes each page in onCreate and pops it
 * in onDestroy, so the top is the newest page still alive. Asking for the current page with none
 * open throws.
 */
package com.zaltavia.frame.common.manager

import android.app.Activity
import java.util.Stack

/** Keeps the open pages, newest last. */
class AppManager private constructor() {

    private val activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** The newest page still open. */
    fun currentActivity(): Activity = activities.lastElement()

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
