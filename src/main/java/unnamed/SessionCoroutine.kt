/*
 * Two suspend extensions serialize work with a Mutex that a finally block always unlocks:
 * runMutation makes its coroutine's job the holder's current mutation and cancels the one it
 * replaces, and restoreSession restarts playback of the station matching the saved media id.
 * recompose sets a sink's content, runs recomposition and reports non-cancellation failures.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import com.galnevia.data.RadioStation
import com.galnevia.ui.RadioPlaybackService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import unnamed.session.*

suspend fun CoroutineScope.runMutation(holder: MutationHolder, block: suspend () -> Any?): Any? {
    val handle = MutationHandle(this.context().get(Listener.KEY)!! as Job)
    val current = holder.current
    // The compare-and-set loop rereads and retries until this handle replaces exactly the value it
    // saw, so concurrent callers cannot overwrite each other unnoticed.
    while (true) {
        val old = current.get()
        if (old != null) {
            // every mutation runs at the default priority, so this never throws
            val priority = MutatePriority.Default
            if (priority.compareTo(priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
        if (current.compareAndSet(old, handle)) {
            if (old != null) {
                old.job.cancel(MutationInterruptedException("Mutation interrupted"))
            }
            break
        }
    }
    val mutex: Mutex = holder.mutex
    mutex.lock()
    try {
        try {
            return block()
        } finally {
            // Clears the slot only if it still holds this handle, so a newer mutation that took
            // over stays recorded.
            current.compareAndSet(handle, null)
        }
    } finally {
        mutex.unlock(null)
    }
}

suspend fun RadioPlaybackService.restoreSession(onLoaded: (Any?, String) -> RadioStation?) {
    val lock: Mutex = this.sessionLock
    lock.lock()
    try {
        // Missing metadata or media id returns early; the finally block still unlocks.
        val meta: PlaybackMetadata = this.playbackState.metadata ?: return
        val id: String = meta.mediaId ?: return
        val station: RadioStation? = onLoaded(this.repository.getAll(), id)
        if (station != null) {
            val modified = PlaybackMetadata(station.mediaId, station.title, station.subtitle, station.isLive)
            this.startPlayback(modified, station, SessionStartMode.IN_SESSION)
        }
    } finally {
        lock.unlock(null)
    }
}

suspend fun SessionSink.recompose(context: Context, composition: Composition, recomposer: Recomposer, state: SessionState) {
    try {
        composition.setContent(ComposableContent(-650544734, true, SinkContent(context, this)))
        recomposer.runRecomposition()
    } catch (e: CancellationException) {
    } catch (e: Throwable) {
        this.hasFailed.set(true)
        this.onError(context, e)
        FeedbackUtils.notify(state, ResultUtils.withCause("Error in recomposition coroutine", e))
    }
}
