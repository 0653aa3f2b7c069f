/*
 * Drives the home and ring-list activities under Robolectric and checks what a user would see and
 * tap. The adapters are filled by the app's own threads, so every list lookup waits on the main
 * looper until rows are laid out. The expected ring data is read straight from the same asset the
 * app reads. Rank names and recommended order are random, so those checks test membership, not
 * exact values. Dialogs are found through ShadowDialog, and each test closes the one it opened
 * before it looks for the next.
 */
package com.zaltavia.module_bells

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltavia.module_bells.data.BellsData
import com.zaltavia.module_bells.fragment.HomeFragment
import com.zaltavia.utils.GsonUtil
import com.zaltavia.utils.ResUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BellsScreensTest {

    /**
     * Built on first use and then shared within one test. JUnit makes a new test instance for each
     * test, so each test gets a fresh page.
     */
    private val home by lazy { Robolectric.buildActivity(BellsMainActivity::class.java).setup().get() }
    private val rings by lazy { GsonUtil.GsonToList(ResUtils.getAssets("ring-data.json"), BellsData::class.java) }

    /**
     * A null key still adds the "obj" extra, holding null, so the page finds no key.
     */
    private fun classify(key: String?) = Robolectric.buildActivity(
        Bells2ClassifyListActivity::class.java, Intent().putExtra("obj", key)
    ).setup().get()

    /**
     * Waits for at least one child because the rows appear only after the background parse has
     * posted its data.
     */
    private fun list(id: Int, page: android.app.Activity = home) =
        page.findViewById<RecyclerView>(id).also { waitUntil { it.childCount > 0 } }

    @Test
    fun homeShowsFourFilledLists() {
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame_content) is HomeFragment)
        // Each rank list has four entries, one per key. Selected and recommended each hold every
        // ring in the asset.
        val counts = listOf(R.id.rv_rank, R.id.rv_rank_list, R.id.rv_selected, R.id.rv_recommend).map { list(it).adapter!!.itemCount }
        assertEquals(listOf(4, 4, rings.size, rings.size), counts)
        // Recreated, as on rotation, the page keeps one home fragment.
        val again = Robolectric.buildActivity(BellsMainActivity::class.java).setup().recreate().get()
        // After a recreate, as on rotation, the activity must hold exactly one fragment: the
        // restored one, not a second one added on top.
        assertEquals(1, again.supportFragmentManager.fragments.size)
    }

    @Test
    fun ranksShowTitleColourShapeAndRingNamesAndOpenTheirList() {
        val rows = list(R.id.rv_rank_list)
        for (ranks in listOf(list(R.id.rv_rank), rows)) {
            // Four cards, each with a title and three names, make 16 texts. The names arrive later
            // from RankNameRunnable threads, so the test waits until none is empty.
            waitUntil { shownTexts(ranks).count { it.isNotEmpty() } == 16 }
            // Each card reads as title, then its three ring names, so chunks of four split the
            // cards apart.
            val texts = shownTexts(ranks).chunked(4)
            assertEquals(listOf("飙升榜", "热铃榜", "华语榜", "外语榜"), texts.map { it[0] })
            // The names are a random pick, so the test only checks that each one is a real ring
            // name.
            assertTrue(texts.all { rank -> rank.drop(1).all { name -> rings.any { it.name == name } } })
        }
        // bsb, rlb, hyb, wyb take colour and shape 2, 1, 4, 3.
        val looks = listOf(
            R.color.rank2 to R.drawable.bells2_shape_rank_list2, R.color.rank1 to R.drawable.bells2_shape_rank_list1,
            R.color.rank4 to R.drawable.bells2_shape_rank_list4, R.color.rank3 to R.drawable.bells2_shape_rank_list3
        )
        // Only the rank rows are checked. Index i follows the key order bsb, rlb, hyb, wyb.
        for ((i, look) in looks.withIndex()) {
            val row = rows.getChildAt(i)
            assertEquals(home.getColor(look.first), row.findViewById<TextView>(R.id.tv_rank_list_title).currentTextColor)
            // Two loads of one drawable are separate objects, so the test compares their shared
            // constant state.
            assertEquals(home.getDrawable(look.second)!!.constantState, row.findViewById<View>(R.id.ll_bg).background.constantState)
        }
        // Grid position 0 must send "bsb" and row position 3 must send "wyb". nextStartedActivity
        // takes each started intent off the queue, so the second check sees only the second tap.
        for ((id, position, key) in listOf(Triple(R.id.rv_rank, 0, "bsb"), Triple(R.id.rv_rank_list, 3, "wyb"))) {
            list(id).getChildAt(position).performClick()
            val started = shadowOf(home).nextStartedActivity
            assertEquals(Bells2ClassifyListActivity::class.java.name, started.component!!.className)
            assertEquals(key, started.getStringExtra("obj"))
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun ringRowsFillAnEmptyHeadFollowIsplayAndOpenTheSettings() {
        for (id in listOf(R.id.rv_selected, R.id.rv_recommend)) {
            val recycler = list(id)
            val adapter = recycler.adapter as BaseQuickAdapter<BellsData, *>
            // The first ring is changed in place, then rebound with notifyItemChanged.
            val item = adapter.data[0]
            for (playing in listOf(true, false)) {
                // Clearing headUrl and waiting for it to refill checks that binding an empty head
                // writes the default head address back into the item.
                item.headUrl = ""
                item.isplay = playing
                adapter.notifyItemChanged(0)
                waitUntil { item.headUrl.isNotEmpty() }
                assertEquals("http://images.example/head_pic/default_head.jpg", item.headUrl)
                // A playing item must show the stop icon, and a stopped item the play icon.
                val icon = shadowOf(recycler.getChildAt(0).findViewById<View>(R.id.iv_play).background)
                assertEquals(if (playing) R.mipmap.bells_icon_stop_1 else R.mipmap.bells_icon_play_1, icon.createdFromResId)
            }
            recycler.getChildAt(0).findViewById<View>(R.id.iv_setting).performClick()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // The dialog is dismissed so the next list's check finds its own newly opened dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun onlyAKeyWithItsOwnDescribeImageSetsOne() {
        fun describe(key: String?) = classify(key).findViewById<ImageView>(R.id.iv_describe).drawable
        assertEquals(R.mipmap.describe_la, shadowOf(describe("la")).createdFromResId)
        // A null key, a rank key and an unknown key all leave the describe image empty. Only "la"
        // has one.
        for (key in listOf(null, "bsb", "unknown")) assertNull(describe(key))
    }

    @Test
    fun classifyListsTheRingsNumberedFromOneAndBackCloses() {
        val page = classify("la")
        val recycler = list(R.id.recycler, page)
        assertEquals(rings.size, recycler.adapter!!.itemCount)
        // Each row shows number, name and artist, so chunks of three split the rows. Numbering
        // starts at 1.
        val rows = shownTexts(recycler).chunked(3).take(2)
        assertEquals(listOf("1", "2"), rows.map { it[0] })
        assertTrue(rows.all { (_, name, artist) -> rings.any { it.name == name && it.artist == artist } })
        page.findViewById<View>(R.id.tv_back).performClick()
        // The back control finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun settingIconOpensTheDialogAndEachOptionClosesIt() {
        val row = list(R.id.recycler, classify("bsb")).getChildAt(0)
        for (option in listOf(R.id.ll_setting_like, R.id.ll_setting_coming, R.id.ll_setting_clock, R.id.ll_setting_message, R.id.tv_cancel)) {
            // The dialog is opened again on each pass because the previous option closed it.
            row.findViewById<View>(R.id.iv_setting).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(option).performClick()
            assertFalse(dialog.isShowing)
        }
    }
}
