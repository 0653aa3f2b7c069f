/*
 * Serves one ring from a local HTTP server and checks download, storage and setting through
 * RingDownloadDialog. The first answer promises the 8 bytes of the ring but sends 3. A second
 * request must therefore fetch it again, store all of it as Rings/morning.mp3 under the app's
 * external files and set it as the ringtone. The ring must open to the same bytes and be typed
 * audio/mpeg. A later request for the same name must set the stored file at once, without a new
 * download.
 */
package com.zaltavia.module_bells

import android.media.RingtoneManager
import android.media.RingtoneManager.getActualDefaultRingtoneUri
import com.sun.net.httpserver.HttpServer
import com.zaltavia.module_bells.dialog.RingDownloadDialog
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RingDownloadTest {

    @Test
    fun downloadsARingUntilWholeThenSetsIt() {
        val page = Robolectric.buildActivity(BellsMainActivity::class.java).setup().get()
        val ring = "ID3 ring".toByteArray()
        var requests = 0
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ring.mp3") {
            requests++
            it.sendResponseHeaders(200, ring.size.toLong())
            // The first download breaks off after three bytes.
            it.responseBody.use { body -> body.write(if (requests == 1) ring.copyOf(3) else ring) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/ring.mp3"
            RingDownloadDialog().downloadRing(RingtoneManager.TYPE_RINGTONE, url, "morning")
            // Waits until the server has taken the first, broken request before asking a second
            // time.
            waitUntil { requests == 1 }
            RingDownloadDialog().downloadRing(RingtoneManager.TYPE_RINGTONE, url, "morning")
            waitUntil { getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE) != null }
            // The stored file must hold all 8 bytes, not the 3 from the first download.
            assertArrayEquals(ring, File(page.getExternalFilesDir("Rings"), "morning.mp3").readBytes())
            val set = getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_RINGTONE)
            assertArrayEquals(ring, page.contentResolver.openInputStream(set)!!.use { it.readBytes() })
            // The ".mp3" ending is what gives the set URI an audio type.
            assertEquals("audio/mpeg", page.contentResolver.getType(set))
            // Stored already: set at once, with no new request.
            RingDownloadDialog().downloadRing(RingtoneManager.TYPE_ALARM, url, "morning")
            assertEquals(set, getActualDefaultRingtoneUri(page, RingtoneManager.TYPE_ALARM))
            // Two requests in all: the broken one and the full one. Setting the alarm reused the
            // stored file.
            assertEquals(2, requests)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
