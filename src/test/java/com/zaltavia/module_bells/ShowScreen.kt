package com.zaltavia.module_bells

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** No test: the README's start. Prints what the home screen, or with -Dobj=KEY that ring list, shows. */
@RunWith(RobolectricTestRunner::class)
class ShowScreen {

    @Test
    fun show() {
        val key: String? = System.getProperty("obj")
        val page = if (key == null) BellsMainActivity::class.java else Bells2ClassifyListActivity::class.java
        val root = Robolectric.buildActivity(page, Intent().putExtra("obj", key)).setup().get().window.decorView
        // The app's own threads fill the lists and the rank names.
        waitUntil {
            val views = shownViews(root)
            views.filterIsInstance<RecyclerView>().all { it.childCount > 0 } &&
                views.filterIsInstance<TextView>().all { it.text.isNotEmpty() }
        }
        println(shownTexts(root).joinToString("\n"))
    }
}
