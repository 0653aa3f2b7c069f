package com.zaltavia.utils

object ResUtils {

    /** The text of a file in the app's assets. */
    fun getAssets(fileName: String): String =
        Utils.getAppContext().assets.open(fileName).bufferedReader().use { it.readText() }
}
