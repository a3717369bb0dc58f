/*
 * Drives the playback service the way its outside clients do: start intents carrying a station
 * name and stream URL, the stop action, and media controllers and a browser bound through the
 * library service interface, plus direct calls for seeking, clips and the sleep timer. Streams
 * come from a local server whose in-band titles read like "jazz - Track 1"; tests wait for them to
 * see metadata flow through. Playback is checked on the ExoPlayer and in the widget_state and
 * playback_state preferences the service writes. Every test starts its service through start,
 * which records it so teardown can destroy it before closing the server and clearing the database.
 */
package com.galnevia.ui

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionToken
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import com.galnevia.awaitTrue
import com.galnevia.installMp3Decoder
import unnamed.StreamStandIn

@RunWith(RobolectricTestRunner::class)
class RadioPlaybackServiceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StreamStandIn(0)
    /**
     * Set by start so teardown destroys the service even when an assertion fails midway.
     */
    private var controller: ServiceController<RadioPlaybackService>? = null

    @Before
    fun addMp3Decoder() = installMp3Decoder()

    @After
    fun close() {
        controller?.destroy()
        server.close()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /**
     * Creates the service and delivers one start command with startId 1, remembering the
     * controller for teardown.
     */
    private fun start(intent: Intent): ServiceController<RadioPlaybackService> =
        Robolectric.buildService(RadioPlaybackService::class.java, intent).create().startCommand(0, 1).also { controller = it }

    /**
     * A null name is stored as a null extra, which lets a test start a station known only by its
     * URL.
     */
    private fun playIntent(name: String?, url: String) = Intent().putExtra("station_name", name).putExtra("stream_url", url)

    // A controller or browser binds to the service, as the system, the notification and a car do.
    private fun bind(service: RadioPlaybackService): SessionToken {
        val component = ComponentName(context, RadioPlaybackService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaLibraryService.SERVICE_INTERFACE)))
        return SessionToken(context, component)
    }

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun playIntentPlaysTheStreamWithItsTitleAndStopStopsIt() {
        val url = server.url("jazz")
        val controller = start(playIntent("Jazz FM", url))
        val service = controller.get()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })
        assertEquals(Player.STATE_READY, service.exoPlayer.playbackState)
        // The foreground notification is titled with the station name as soon as playback starts.
        assertEquals("Jazz FM", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE))
        // Both files receive the same station, URL and playing flag; each default passed is the
        // opposite of the expected value, so a missing key fails.
        for (name in listOf("widget_state", "playback_state")) {
            assertEquals("Jazz FM", prefs(name).getString("station_name", null))
            assertEquals(url, prefs(name).getString("stream_url", null))
            assertTrue(prefs(name).getBoolean("is_playing", false))
        }
        // The stream's in-band title arrives some time after playback starts, so it is awaited,
        // and it is reported as the artist of the player's metadata.
        assertTrue(awaitTrue { service.trackTitle == "jazz - Track 1" })
        assertEquals("jazz - Track 1", service.exoPlayer.mediaMetadata.artist)
        // The media notification follows the player: the station, then the title.
        assertTrue(awaitTrue { shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT)?.startsWith("jazz - Track") == true })
        assertEquals("Jazz FM", shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE))

        // The stop action arrives as a second start command, startId 2, on the same controller;
        // the idle lets the service stop the player, leave the foreground and stop itself.
        controller.withIntent(Intent().setAction(RadioPlaybackService.ACTION_STOP)).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.exoPlayer.isPlaying)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        // Defaults of true here, so only an explicit false passes.
        assertFalse(prefs("widget_state").getBoolean("is_playing", true))
        assertFalse(prefs("playback_state").getBoolean("is_playing", true))
    }

    @Test
    fun nextAndPreviousSwitchToTheNeighbouringStationInListOrder() {
        val dao = AppDatabase.getInstance(context).stationDao()
        runBlocking {
            // Stations get sortOrder 0, 1 and 2 for jazz, rock and news; this order decides which
            // station is next or previous.
            for ((order, name) in listOf("jazz", "rock", "news").withIndex()) dao.insert(RadioStation(name = name, streamUrl = server.url(name), sortOrder = order))
        }
        val service = start(playIntent(null, server.url("jazz"))).get()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })
        val session = MediaController.Builder(context, bind(service)).buildAsync()
        assertTrue(awaitTrue { session.isDone })
        session.get().seekToNext()
        // Jazz has order 0, so next goes to rock at order 1; station ids in playback state are
        // their stream URLs.
        assertTrue(awaitTrue { service.exoPlayer.isPlaying && service.playbackState.currentStation?.id == server.url("rock") })
        assertEquals("rock", prefs("widget_state").getString("station_name", null))
        session.get().seekToPrevious()
        // Two steps back from rock pass jazz at order 0 and wrap round to news, the last in order.
        session.get().seekToPrevious()
        assertTrue(awaitTrue { service.playbackState.currentStation?.id == server.url("news") })
        assertTrue(awaitTrue { service.trackTitle == "news - Track 1" })
        session.get().release()
    }

    @Test
    fun controllerRequestsForTheCurrentStationOrWithoutAStreamAreDropped() {
        val url = server.url("jazz")
        val service = start(playIntent("Jazz FM", url)).get()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })
        // The first request names the playing URL as its media id but a different URI; the second
        // list includes an item with no URI. After both, the player still holds one item with the
        // original URI.
        service.player.setMediaItem(MediaItem.Builder().setMediaId(url).setUri(server.url("other")).build())
        service.player.setMediaItems(listOf(MediaItem.fromUri(server.url("rock")), MediaItem.Builder().setMediaId("no-uri").build()))
        assertEquals(Uri.parse(url), service.exoPlayer.currentMediaItem?.localConfiguration?.uri)
        assertEquals(1, service.exoPlayer.mediaItemCount)
    }

    @Test
    fun rewindPlaysFromTheRecordingAndAClipCopiesItsLastMinutes() {
        val service = start(playIntent("Jazz FM", server.url("jazz"))).get()
        // More than 40000 recorded bytes are awaited first, so the seek back has recorded audio to
        // land in and the clip later has at least that much to copy.
        assertTrue(awaitTrue { service.exoPlayer.isPlaying && service.timeshift!!.reader.totalBytes.get() > 40_000 })
        // Back to the oldest buffered audio, then five seconds on: both play from the recording.
        service.player.seekBack()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })
        service.player.seekForward()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })

        var copied: Boolean? = null
        // saveClip(1) asks for the last minute; it returns the target file at once and reports
        // success later through the callback, hence the wait on copied.
        val clip = service.saveClip(1) { copied = it }!!
        assertTrue(awaitTrue { copied != null })
        assertTrue(copied!!)
        assertTrue(clip.length() >= 40_000)
    }

    @Test
    fun theSleepTimerStopsPlaybackAtItsDeadline() {
        val service = start(playIntent("Jazz FM", server.url("jazz"))).get()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying })
        // A short value is used so the deadline passes within the wait below, and stopping also
        // clears the widget's playing flag.
        service.startSleepTimer(200)
        assertTrue(service.sleepTimerEnd!! > System.currentTimeMillis())
        assertTrue(awaitTrue { !service.exoPlayer.isPlaying })
        assertFalse(prefs("widget_state").getBoolean("is_playing", true))
    }

    @Test
    fun playWithNothingQueuedResumesTheLastStationPlayed() {
        // Only the last-played record is seeded, with no start extras and nothing queued, so
        // play() must fall back to it; commit writes synchronously, before the service reads it.
        prefs("playback_state").edit().putString("station_name", "Jazz FM").putString("stream_url", server.url("jazz")).commit()
        val service = start(Intent()).get()
        val session = MediaController.Builder(context, bind(service)).buildAsync()
        assertTrue(awaitTrue { session.isDone })
        session.get().play()
        assertTrue(awaitTrue { service.exoPlayer.isPlaying && service.playbackState.currentStation?.id == server.url("jazz") })
        // The resumed station is rebuilt from the saved name and URL, including its title.
        assertEquals("Jazz FM", service.playbackState.metadata?.title)
        session.get().release()
    }

    @Test
    fun aBrowserSeesTheSavedStationsAsPlayableItems() {
        runBlocking { AppDatabase.getInstance(context).stationDao().insert(RadioStation(name = "Jazz FM", streamUrl = server.url("jazz"))) }
        val service = start(Intent()).get()
        val browser = MediaBrowser.Builder(context, bind(service)).buildAsync()
        assertTrue(awaitTrue { browser.isDone })
        val root = browser.get().getLibraryRoot(null)
        assertTrue(awaitTrue { root.isDone })
        // The root's children are asked for as page 0 of size 10; the one saved station appears
        // with its URL as media id and is marked playable.
        val children = browser.get().getChildren(root.get().value!!.mediaId, 0, 10, null)
        assertTrue(awaitTrue { children.isDone })
        val item = children.get().value!!.single()
        assertEquals(server.url("jazz"), item.mediaId)
        assertEquals("Jazz FM", item.mediaMetadata.title)
        assertEquals(true, item.mediaMetadata.isPlayable)
        // Its choice plays as a station started by the app does, with the stream's track title.
        browser.get().setMediaItem(item)
        browser.get().play()
        assertTrue(awaitTrue { service.trackTitle == "jazz - Track 1" })
        browser.get().release()
    }
}
