package unnamed

import com.galnevia.ui.RadioPlaybackService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Switches the session to the station that navigate picks from the library and the current media
 * id, as SessionCoroutine's restoreSession does (that file stays out of the build with its Compose
 * and Glance fragments).
 */
class StationSwitchTask(
    val service: RadioPlaybackService,
    val navigate: (Any?, String) -> SongRecord?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.sessionLock.withLock {
        val id = service.playbackState.metadata?.mediaId ?: return
        val song = navigate(service.repository.getAll(), id) ?: return
        service.startPlayback(PlaybackMetadata(song.mediaId, song.title, song.subtitle, song.isLive), song, SessionStartMode.IN_SESSION)
    }
}
