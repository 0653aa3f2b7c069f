/*
 * Parses a JSON array into a typed list with one shared Gson.
 */
package com.zaltavia.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {

    private val gson = Gson()

    /**
     * The List<cls> type is built at run time, so Gson makes cls objects rather than generic maps.
     */
    fun <T> GsonToList(json: String, cls: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, cls).type)
}
