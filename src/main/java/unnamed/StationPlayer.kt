package unnamed

import android.content.ComponentName
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.galnevia.ui.RadioPlaybackService
import com.google.common.util.concurrent.ListenableFuture

/** The main screen's side of playback: the context the playback service is started from, and a controller of its session. */
class StationPlayer(@JvmField val context: Context) {
    private var controller: ListenableFuture<MediaController>? = null

    /** Connects to the service's session; [onChange] gets the player once connected and on each change. */
    fun connect(onChange: (Player) -> Unit) {
        val future = MediaController.Builder(context, SessionToken(context, ComponentName(context, RadioPlaybackService::class.java))).buildAsync()
        controller = future
        future.addListener({
            val player = runCatching { future.get() }.getOrNull() ?: return@addListener
            player.addListener(object : Player.Listener {
                override fun onEvents(player: Player, events: Player.Events) = onChange(player)
            })
            onChange(player)
        }, ContextCompat.getMainExecutor(context))
    }

    /** Stops what the session plays. */
    fun stop() {
        controller?.takeIf { it.isDone }?.let { runCatching { it.get() }.getOrNull()?.stop() }
    }

    fun release() {
        controller?.let { MediaController.releaseFuture(it) }
    }
}
