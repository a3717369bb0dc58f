// Names that only the library functions of SessionCoroutine use (Compose foundation's MutatorMutex, Glance's session recomposition): the real types' members under the names it calls, and plain stand-ins.
package unnamed.session

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import unnamed.FeedbackUtils

fun CoroutineScope.context(): CoroutineContext = coroutineContext

object Listener {
    @JvmField val KEY: CoroutineContext.Key<Job> = Job
}

/** A running mutation: the job that a newer one cancels. */
class MutationHandle(@JvmField val job: Job)

/** MutatorMutex: the current mutation and the lock that keeps mutations apart. */
class MutationHolder {
    @JvmField val current = AtomicReference<MutationHandle?>(null)
    @JvmField val mutex = Mutex()
}

class MutationInterruptedException(message: String) : CancellationException(message)

fun Composition.setContent(content: Function2<Composer, Int, Unit>) = setContent { content(currentComposer, 0) }

suspend fun Recomposer.runRecomposition() = runRecomposeAndApplyChanges()

/** A widget session's state; it records the error that ended its recomposition. */
class SessionState {
    @JvmField var error: Throwable? = null
}

/** A widget session: whether its recomposition failed, and what it does on an error. */
open class SessionSink {
    @JvmField val hasFailed = AtomicBoolean(false)

    open suspend fun onError(context: Context, error: Throwable) {}
}

/** The session's content. */
class SinkContent(@JvmField val context: Context, @JvmField val sink: SessionSink) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {}
}

object ResultUtils {
    fun withCause(message: String, cause: Throwable) = IllegalStateException(message, cause)
}

fun FeedbackUtils.Companion.notify(state: SessionState, error: Throwable) {
    state.error = error
}
