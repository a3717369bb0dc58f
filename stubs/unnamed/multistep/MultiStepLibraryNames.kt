// Stand-ins for the Compose, foundation, kotlinx, Glance and WorkManager names that only MultiStepCoroutine's library kinds use (no app job runs them).
package unnamed.multistep

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Keeps the compiled library kinds linking. Collectors and lambdas accept their arguments and do
 * nothing, hubs and state flows offer empty flows, and ScrollResponder reports all bounds as fully
 * visible and never animates. The signal, snapshot and slot objects report no values or changes.
 */
typealias Bounds = androidx.compose.ui.geometry.Rect

interface InteractionEvent
interface InteractionUpdate
interface InteractionObserver
interface CompletionListener { fun onComplete() }
class InteractionHub { val interactions: Flow<Any?> = emptyFlow(); fun emit(event: Any?) {} }
object InteractionFlow { suspend fun collect(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector) }

class ContextEventSource(val events: Flow<Any?>)
class ContextEffectSource(val effects: Flow<Any?>)
class ContextEventCollector(val context: Any?, val block: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
class ScopeCancellation : CancellationException()

class ValueRef { var value: Any? = null }
object StateFlows { fun observe(read: () -> Any?): Flow<Any?> = emptyFlow() }
class CollectorLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
class StateReadLambda(val state: Any?, val kind: Int) : () -> Any? { override fun invoke(): Any? = null }
interface ObservedState
interface CollectTarget

interface EventTarget
interface HandlerContext
class HandlerOwner(val handlerContext: HandlerContext)
class ValuePair(val first: Any?, val second: Any?)
interface ContextWatcher { fun watch(context: Any?) }

class fq2Placeholder
class n3Placeholder
class ViewRequestNode(val responder: ScrollResponder)
class BoundsLambda(val node: Any?, val a: Any?, val b: Any?) : () -> Any? { override fun invoke(): Any? = null }
class ScrollRequest(val bounds: BoundsLambda, val continuation: CancellableContinuation<Unit>)
class RequestEntries { val content = ArrayList<Any?>(); val size get() = content.size; fun add(index: Int, entry: Any?) = content.add(index, entry) }
class RequestQueue { val entries = RequestEntries() }
class CancelRequestLambda(val queue: Any?, val entry: Any?, val kind: Int) : (Throwable?) -> Unit { override fun invoke(cause: Throwable?) {} }
class ScrollResponder {
    val requestQueue = RequestQueue()
    val isAnimating = false
    fun startAnimation(delayMs: Long) {}
    companion object { fun isFullyVisible(responder: ScrollResponder, bounds: Bounds, a: Long, b: Long, mask: Int) = true }
}

interface EventCollector : FlowCollector<Any?>
interface ChannelBackedFlow { fun produce(scope: CoroutineScope): ReceiveChannel<Any?> }
/**
 * Returns without reading the channel, unlike kotlinx.coroutines' emitAll over a channel, which
 * receives and emits each element until the channel closes and, when consume is set, cancels the
 * channel afterwards.
 */
object ChannelEmitter { suspend fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {} }

interface ParentScope { fun cancel(cause: CancellationException?) }
class ScopedBlockLambda(val block: Any?, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
class JobFuture { val delegate = FutureSlot() }
class FutureSlot { fun set(value: Any?) {} }

class BooleanSlot { var value = false }
interface MutationReceiver
interface MutationPriority
class MutationHost { val isMutating = BooleanSlot(); val mutex = Mutex(); val mutationScope: Any? = null }
class LockedMutationLambda(val priority: Any?, val mutex: Any?, val block: Any?, val scope: Any?, val completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}

class SignalChannel { fun cancel(cause: CancellationException?) {} }
class SignalIterator(val channel: SignalChannel) { fun hasNext() = false; fun next(): Any? = Unit }
object ApplyScheduler { val pending = AtomicBoolean() }
class SnapshotChanges { fun hasChanges() = false }
class GlobalSnapshot { val changes: SnapshotChanges? = null }
object GlobalSnapshots { val lock = Any(); val current = GlobalSnapshot(); fun advance() {} }
object ChannelCleanup { fun cancelConsumed(channel: SignalChannel, cause: Throwable?) {} }

interface PendingValue { suspend fun await(): Any? }
interface RunSettings
interface SessionRunner { suspend fun run(scope: CoroutineScope, settings: RunSettings) }
interface CompletableResult { fun complete(value: Any?): Boolean }
class FailedOutcome(val cause: Throwable, val handled: Boolean)
interface StepScope
interface StepHandler
class StepLambda(val scope: StepScope, val handler: StepHandler, val kind: Int)
interface StepExecutor { fun execute(step: StepLambda) }
