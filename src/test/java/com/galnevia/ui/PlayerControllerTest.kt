package com.galnevia.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.galnevia.data.AppDatabase
import com.galnevia.installMp3Decoder
import java.time.Duration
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
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun awaitTrue(condition: () -> Boolean): Boolean {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return true
            Thread.sleep(25)
        }
        return false
    }

    // The player screen binds to the service as the app's own client and drives it through the handle it gets.
    private fun bind(): PlayerController {
        val intent = Intent(context, RadioPlaybackService::class.java)
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RadioPlaybackService::class.java), service.get().onBind(intent))
        val handle = mutableStateOf<Any?>(null)
        context.bindService(intent, RadioServiceConnection(handle, context), Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        return handle.value as PlayerController
    }

    @Test
    fun theControlsReachTheService() {
        val player = service.get()
        val controller = bind()
        assertTrue(awaitTrue { player.exoPlayer.isPlaying && controller.bufferedMs() > 1000 })
        val playing = controller.state()
        assertTrue(playing.active && playing.live && playing.timeshiftAvailable)
        assertEquals(PlaybackStatus.PLAYING, playing.playbackState)

        controller.rewind(15)
        assertTrue(awaitTrue { player.exoPlayer.isPlaying })
        // Rewinding past the oldest buffered audio stops there.
        assertTrue(controller.state().behindLiveMs in 1000L until 15_000L)
        assertFalse(controller.state().live)
        controller.goLive()
        assertTrue(controller.state().live)

        controller.setSleepTimer(15)
        assertTrue(player.sleepTimerEnd!! - System.currentTimeMillis() in 14 * 60_000L..15 * 60_000L)
        controller.setSleepTimer(0)
        assertNull(controller.state().sleepTimerEnd)

        controller.playPause()
        assertTrue(awaitTrue { !player.exoPlayer.isPlaying })
        assertEquals(PlaybackStatus.PAUSED, controller.state().playbackState)
    }
}
