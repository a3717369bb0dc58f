/*
 * Exercises the in-app control handle of the playback service and the player screen built on it.
 * Each test gets a service already started with one station's stream from a local server. It binds
 * through RadioServiceConnection to obtain a PlayerController, waits for playback with more than a
 * second buffered, then drives rewind, go-live, play/pause and the sleep timer and checks the
 * service's player and state. The screen test renders PlayerScreen in a bare activity and finds
 * and clicks nodes by walking the Compose semantics tree itself. Teardown destroys the service
 * before closing the server and clears the shared database singleton.
 */
package com.galnevia.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowDialog
import unnamed.PlayerControlsKt
import androidx.compose.runtime.mutableStateOf
import com.galnevia.data.AppDatabase
import com.galnevia.awaitTrue
import com.galnevia.installMp3Decoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PlaybackStatus
import unnamed.PlayerController
import unnamed.RadioServiceConnection
import unnamed.StreamStandIn

@RunWith(RobolectricTestRunner::class)
class PlayerControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = StreamStandIn(0)
    private val service = Robolectric.buildService(RadioPlaybackService::class.java,
        Intent().putExtra("station_name", "Jazz FM").putExtra("stream_url", server.url("jazz"))).create().startCommand(0, 1)

    @Before
    fun addMp3Decoder() = installMp3Decoder()

    @After
    fun close() {
        service.destroy()
        server.close()
        // The singleton outlives this test instance, so it is closed and cleared here; otherwise
        // the next test would be handed this test's closed database.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    // The player screen binds to the service as the app's own client and drives it through the handle it gets.
    private fun bind(): PlayerController {
        val intent = Intent(context, RadioPlaybackService::class.java)
        // Robolectric does no real binding, so the binder the service returns from onBind for this
        // intent is registered for the component, and bindService then hands exactly that binder
        // to the connection.
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RadioPlaybackService::class.java), service.get().onBind(intent))
        // The connection writes the controller into this state once connected; it stays null until
        // the main looper delivers the connection callback.
        val handle = mutableStateOf<Any?>(null)
        context.bindService(intent, RadioServiceConnection(handle, context), Context.BIND_AUTO_CREATE)
        // Without this idle, onServiceConnected has not run yet, handle.value is still null and
        // the cast below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return handle.value as PlayerController
    }

    @Test
    fun rewindingStopsAtTheOldestAudioAndTheSleepTimerSwitchesOff() {
        val player = service.get()
        val controller = bind()
        // Waits for playback with more than a second buffered, so the rewind has recorded audio to
        // move back into.
        assertTrue(awaitTrue { player.exoPlayer.isPlaying && controller.bufferedMs() > 1000 })
        assertTrue(controller.state().live)
        controller.rewind(15)
        // Asking for 15 seconds with little buffered: the range checks that the position moved
        // back at least a second but stopped short of the full 15 seconds, at the oldest buffered
        // audio.
        assertTrue(controller.state().behindLiveMs in 1000L until 15_000L)
        assertFalse(controller.state().live)
        controller.goLive()
        assertTrue(controller.state().live)

        controller.setSleepTimer(15)
        // The controller's timer takes minutes: 15 gives a deadline between 14 and 15 minutes
        // (840000 to 900000 ms) ahead of now, allowing for the time between the call and the
        // check.
        assertTrue(player.sleepTimerEnd!! - System.currentTimeMillis() in 14 * 60_000L..15 * 60_000L)
        // Zero switches the timer off, which the state reports as a null deadline.
        controller.setSleepTimer(0)
        assertNull(controller.state().sleepTimerEnd)
    }

    /**
     * Depth-first flattening of a semantics subtree, each parent before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Reaches every Compose root below a view: a ViewRootForTest yields its whole semantics tree,
     * other ViewGroups recurse into their children, and plain views add nothing. Called on a
     * dialog's decor view it searches that window too.
     */
    private fun View.nodes(): List<SemanticsNode> = when {
        this is ViewRootForTest -> semanticsOwner.rootSemanticsNode.all()
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).nodes() }
        else -> emptyList()
    }

    private fun View.texts() = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * True when some node's content description list contains label exactly; icon buttons such as
     * Play and Pause carry no text and are found this way.
     */
    private fun View.offers(label: String) = nodes().any { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    private fun View.click(label: String) {
        // Takes the first node whose text or content description equals label, then climbs to the
        // nearest ancestor with an OnClick action, since the label may sit on a child of the
        // clickable node. The idle afterwards applies the click's effects before any assertion.
        val node = nodes().first { node -> label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } ||
            label in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePlayerShowsItsControlsForThePlayingStationAndTheyReachTheService() {
        val controller = bind()
        assertTrue(awaitTrue { service.get().exoPlayer.isPlaying && controller.bufferedMs() > 1000 })
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        // The lambda calling controller.playPause is the path by which the screen's play/pause
        // click reaches the service, as the toggle checks below confirm.
        activity.setContent { PlayerControlsKt.PlayerScreen("Jazz FM", null, null, controller, {}, { controller.playPause() }, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // The rewind labels begin with U+2212, the minus sign, not a hyphen, so they must be
        // matched with that character.
        assertTrue(view.texts().containsAll(listOf("Jazz FM", "LIVE", "\u221215s", "\u221230s", "\u221260s", "Go live", "Sleep")))

        // The play button toggles: it pauses the station that plays or buffers, then plays it again.
        view.click(if (view.offers("Pause")) "Pause" else "Play")
        assertFalse(service.get().exoPlayer.playWhenReady)
        // playWhenReady flips as soon as the click is handled, while the PAUSED status and the
        // Play icon only follow later, hence the wait here.
        assertTrue(awaitTrue { controller.state().playbackState == PlaybackStatus.PAUSED && view.offers("Play") })
        view.click("Play")
        assertTrue(service.get().exoPlayer.playWhenReady)
        view.click("Rewind 30 seconds")
        assertTrue(controller.state().behindLiveMs > 0)
        view.click("Sleep")
        // The sleep choices open in a dialog, a separate window, so its decor view is searched
        // instead of the activity's.
        ShadowDialog.getLatestDialog().window!!.decorView.click("15 minutes")
        assertTrue(service.get().sleepTimerEnd!! > System.currentTimeMillis())
        screen.destroy()
    }
}
