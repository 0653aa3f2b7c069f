// Stand-in for the entry point of the download library the module calls (outside code that no
// registry serves): b_2.a(url) makes a request, b(callback) fetches it with a plain HTTP GET off the
// main thread into the callback's destPath/destName, then calls callback.c on the main thread. A
// failed request calls nothing.
package com.c.a

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.c.a.c.d_2
import com.c.a.j.f
import java.io.File
import java.io.IOException
import java.net.URL

class b_2 private constructor(private val url: String) {

    fun b(callback: d_2) {
        Thread {
            try {
                val file = File(callback.destPath, callback.destName)
                URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                Handler(Looper.getMainLooper()).post { callback.c(f(file)) }
            } catch (e: IOException) {
                Log.w("b_2", "download of $url failed", e)
            }
        }.start()
    }

    companion object {
        @JvmStatic
        fun a(url: String): b_2 = b_2(url)
    }
}
