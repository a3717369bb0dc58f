package unnamed

import android.content.Context
import androidx.media3.common.Player
import com.galnevia.ui.RadioPlaybackService
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import unnamed.composelambda.TimerScope

/**
 * The player screen's hold on the bound playback service: play/pause, seeking in the timeshift
 * window, going live, the sleep timer and clips. Playing from the recording keeps the distance to
 * live, so behindLiveMs changes only when the controls seek.
 */
class PlayerController(@JvmField val context: Context, @JvmField val service: RadioPlaybackService) : TimerScope {
    private var behindLiveMs = 0L

    fun playPause() = with(service.exoPlayer) { if (playWhenReady) pause() else play() }

    /** Plays from seconds into the buffered audio (the timeshift slider). */
    fun seekTo(seconds: Float) = seekBehindLive(bufferedMs() - (seconds * 1000).toLong())

    fun rewind(seconds: Int) = seekBehindLive(behindLiveMs + seconds * 1000L)

    fun goLive() = seekBehindLive(0L)

    private fun seekBehindLive(ms: Long) {
        val shift = service.timeshift ?: return
        behindLiveMs = ms.coerceIn(0L, bufferedMs())
        service.applyPosition(shift.positionFor(shift.windowLength() - behindLiveMs))
    }

    /** 0 switches the timer off. */
    override fun setSleepTimer(minutes: Int) { if (minutes == 0) service.stopSleepTimer() else service.startSleepTimer(minutes * 60_000L) }

    fun saveClip(minutes: Int, onDone: ErrorHandler) = service.saveClip(minutes, onDone)

    /** The audio recorded so far, up to the window's length. */
    fun bufferedMs(): Long {
        val shift = service.timeshift ?: return 0L
        return (System.currentTimeMillis() - shift.startedAt + shift.bufferedOffset).coerceIn(0L, shift.windowLength())
    }

    /** The state as the player screen follows it, twice a second. */
    fun states(): Flow<PlayerUiState> = flow {
        while (true) {
            emit(state())
            delay(500)
        }
    }

    fun state(): PlayerUiState {
        val player = service.exoPlayer
        val status = when {
            player.playerError != null -> PlaybackStatus.ERROR
            player.isPlaying -> PlaybackStatus.PLAYING
            player.playWhenReady && player.playbackState == Player.STATE_BUFFERING -> PlaybackStatus.STARTING
            else -> PlaybackStatus.PAUSED
        }
        val buffered = bufferedMs()
        return PlayerUiState(service.playbackState.currentStation != null, status, service.trackTitle, service.timeshift != null,
            behindLiveMs == 0L, buffered, behindLiveMs, service.timeshift != null, service.sleepTimerEnd)
    }
}
