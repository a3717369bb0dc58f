// Stand-ins for the names that only StationIoCoroutine's library helpers use (scope forwarding, a snapshot-fed animation, Glance's session worker loop, keyed fetches, event forwarding, tracked jobs); the app never runs them.
package unnamed.adapter

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface OuterScope

interface InnerScope

class ScopeForwarder(val innerScope: InnerScope) {
    var outerScope: OuterScope? = null
}

interface ValueSource {
    val value: Float
}

class WorkSession

interface WorkScope {
    suspend fun runComposition(context: Context, events: suspend () -> Any?, close: suspend () -> Any?): Any?
    suspend fun processEvents(worker: Any, session: WorkSession): Any?
    suspend fun closeSession(worker: Any): Any?
}

fun interface ItemFetcher {
    fun fetch(key: String): Any?
}

interface EventSource

class EventData(val packedValue: Long)

interface ActionTarget

/** Runs block on target in scope; a job it starts is recorded in jobRef. */
suspend fun startTracked(block: suspend (ActionTarget) -> Any?, target: ActionTarget, scope: CoroutineScope, jobRef: AtomicReference<Job?>): Any? =
    block(target)
