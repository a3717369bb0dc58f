/*
 * Starts RadioPlaybackService for a stored station and checks which dynamic launcher shortcuts
 * appear. The play helper polls the shortcut list until something shows up. The stream server and
 * the database singleton are closed after each test.
 */
package com.galnevia.ui

import android.content.Intent
import android.os.Looper
import androidx.core.content.pm.ShortcutManagerCompat
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import com.galnevia.installMp3Decoder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StreamStandIn

@RunWith(RobolectricTestRunner::class)
class LauncherShortcutsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StreamStandIn(0)

    @After
    fun close() {
        server.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Runs up to 200 rounds, each advancing the main looper 25 ms and sleeping 25 ms, about 10 s
     * in all; it returns the first non-empty list of ids and otherwise an empty one.
     */
    private fun play(name: String, url: String): List<String> {
        installMp3Decoder()
        val service = Robolectric.buildService(RadioPlaybackService::class.java,
            Intent().putExtra("station_name", name).putExtra("stream_url", url)).create().startCommand(0, 1)
        var ids = emptyList<String>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // Sorting makes the comparison independent of the order in which shortcuts were
            // published.
            ids = ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id }.sorted()
            // The service is destroyed on both ways out of the loop.
            if (ids.isNotEmpty()) return ids.also { service.destroy() }
            Thread.sleep(25)
        }
        service.destroy()
        return ids
    }

    @Test
    fun startingAStationSetsLastPlayedAndFirstStation() {
        val dao = AppDatabase.getInstance(context).stationDao()
        runBlocking {
            // Alpha is stored first, which makes it the first station; Jazz FM is the one played,
            // so two distinct shortcuts are expected.
            dao.insert(RadioStation(name = "Alpha", streamUrl = server.url("alpha")))
            dao.insert(RadioStation(name = "Jazz FM", streamUrl = server.url("jazz")))
        }
        assertEquals(listOf("first_station", "last_played"), play("Jazz FM", server.url("jazz")))
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(context).first { it.id == "last_played" }
        assertEquals("Jazz FM", shortcut.shortLabel.toString())
        // The last-played shortcut carries the stream URL as an extra of its intent.
        assertEquals(server.url("jazz"), shortcut.intent.getStringExtra("stream_url"))
    }

    // The first station is not offered twice when it is the one last played.
    @Test
    fun playingTheFirstStationLeavesOnlyLastPlayed() {
        runBlocking { AppDatabase.getInstance(context).stationDao().insert(RadioStation(name = "Alpha", streamUrl = server.url("alpha"))) }
        assertEquals(listOf("last_played"), play("Alpha", server.url("alpha")))
    }
}
