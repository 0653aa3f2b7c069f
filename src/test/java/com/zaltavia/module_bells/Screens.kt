package com.zaltavia.module_bells

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, letting the app's own threads post to it, until done() holds (10 s at most). */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    fail("timed out")
}

/** The views a person sees under root, in screen order. */
fun shownViews(root: View): List<View> = when {
    !root.isShown -> emptyList()
    root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { shownViews(root.getChildAt(it)) }
    else -> listOf(root)
}

/** The texts a person sees under root, in screen order. */
fun shownTexts(root: View): List<String> =
    shownViews(root).filterIsInstance<TextView>().map { it.text.toString() }
