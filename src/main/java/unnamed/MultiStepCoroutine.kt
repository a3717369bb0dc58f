/*
 * Wraps many different suspending tasks in one function object: the byte passed at construction
 * picks which body runs, and up to three captured values plus the call argument feed that body. A
 * caller builds an instance through one of the constructors and later invokes it, usually with a
 * coroutine scope or an event value as the argument. Each body casts the captured values to the
 * types it needs, so a constructor call must pair its kind with values of matching types. Kinds 0
 * through 28 have their own branches and any other byte falls to the final branch. Every branch
 * returns Unit except kind 8, which returns the invoker's result, and kind 15 builds a kind-14
 * instance of this same class to run its block.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.appfunctions.ExtensionAppFunctionService
import androidx.appfunctions.PlatformAppFunctionService
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker

import com.galnevia.R
import com.galnevia.ui.PlaybackActivity

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.function.Consumer

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import unnamed.multistep.*
import unnamed.multistep.PlaybackStatus

/**
 * Suspending block shared by several call sites; [kind] selects the body that runs.
 */
class MultiStepCoroutine private constructor(
    val kind: Byte,
    val param1 : Any?,
    val param2 : Any?,
    val param3 : Any?
) : suspend (Any?) -> Any? {

    /**
     * Kind 18 reads the hub from param1 and the observer from param3, so the observer goes in the
     * third slot and param2 stays null.
     */
    constructor(interactions: InteractionHub, observer: InteractionObserver) : this(18, interactions, null, observer)

    /**
     * Kind 20 reads its channel from param3, so the channel goes in the last slot with both other
     * values null.
     */
    constructor(channel: SignalChannel) : this(20, null, null, channel)

    /**
     * Leaves param1 null, so it suits only the kinds whose branch never reads param1.
     */
    constructor(param2: Any?, param3: Any?, kind: Byte) : this(kind, null, param2, param3)

    /**
     * Sets all three captured values directly for the branches that read param1 as well.
     */
    constructor(param1: Any?, param2: Any?, param3: Any?, kind: Byte) : this(kind, param1, param2, param3)

    /** The compiled suspend-lambda form: two captured values and the completion. */
    constructor(param2: Any?, param3: Any?, completion: Continuation<*>?, kind: Byte) : this(kind, null, param2, param3)

    /**
     * Every cast below is unchecked against the kind, so an instance built with the wrong values
     * fails with ClassCastException only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? {
        when (this.kind.toInt()) {
            0 -> {
                // The event is emitted first, and the optional listener is notified only after
                // emit returns; a null listener is skipped.
                val name = param1 as InteractionHub
                name.emit(param2 as InteractionEvent)
                val value = param3 as CompletionListener?
                value?.onComplete()
                return Unit
            }
            1 -> {
                val events = (param1 as ContextEventSource).events
                // Kinds 1 and 2 differ only in which flow is collected and in the tag given to the
                // shared collector type.
                events.collect(ContextEventCollector(param2 as Context, param3 as () -> Any?, 0))
                return Unit
            }
            2 -> {
                val effects = (param1 as ContextEffectSource).effects
                effects.collect(ContextEventCollector(param2 as Context, param3 as () -> Any?, 1))
                return Unit
            }
            3 -> {
                // The scope in param3 is cancelled only after the block returns normally; if the
                // block throws, the cancel line is never reached.
                val block = param1 as suspend (Any?) -> Any?
                block.invoke(param2)
                (param3 as CoroutineScope).cancel(ScopeCancellation())
                return Unit
            }
            4 -> {
                val scope = argument as CoroutineScope
                // A fresh holder is made on each invocation, so repeated runs never share
                // collected state.
                val holder = ValueRef()
                val flow = StateFlows.observe(param2 as () -> Any?)
                flow.collect(CollectorLambda(holder, scope, param3 as suspend (Any?) -> Any?, 0))
                return Unit
            }
            5 -> {
                val target = argument as EventTarget
                val handler = param2 as suspend (HandlerContext, EventTarget) -> Any?
                val context = (param3 as HandlerOwner).handlerContext
                handler.invoke(context, target)
                return Unit
            }
            6 -> {
                // Here the argument must be a pair whose first element is the event target and
                // whose second is passed on unchanged as the payload.
                val pair = argument as ValuePair
                val target = pair.first as EventTarget
                val payload = pair.second
                val handler = param2 as suspend (HandlerContext, EventTarget, Any?) -> Any?
                val context = (param3 as HandlerOwner).handlerContext
                handler.invoke(context, target, payload)
                return Unit
            }
            7 -> {
                val state = param2 as ObservedState
                val source = argument as CollectTarget
                val flow = StateFlows.observe(StateReadLambda(state, 1))
                flow.collect(CollectorLambda(source, state, param3 as MutableValue, 1))
                return Unit
            }
            8 -> {
                val invoker = (param1 as FunctionServiceHolder).invoker as AggregatedAppFunctionInvoker
                val context = FunctionContextLambda(6)
                val functionId = (param2 as FunctionRequest).functionId
                val parameters = param3 as Map<String, Any?>
                // This branch is the only one that returns a value other than Unit, passing the
                // invoker's result straight back to the caller.
                return invoker.unsafeInvoke(context, functionId, parameters)
            }
            9 -> {
                val watcher = param1 as ContextWatcher
                watcher.watch(param2 as Context)
                return Unit
            }
            10 -> {
                val node = param1 as ViewRequestNode
                val responder = node.responder
                // The lambda is invoked here and again inside the suspension, so bounds are
                // computed twice and the second result decides whether the request is queued.
                val request = BoundsLambda(node, param2 as fq2Placeholder, param3 as n3Placeholder)
                val bounds = request.invoke() as Bounds?
                if (bounds != null && !ScrollResponder.isFullyVisible(responder, bounds, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val entry = ScrollRequest(request, continuation)
                        val queue = responder.requestQueue
                        val entries = queue.entries
                        val current = request.invoke() as Bounds?
                        if (current == null) {
                            // Bounds that vanished between the two reads resume the caller at once
                            // without touching the queue.
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before the entry is inserted.
                            continuation.invokeOnCancellation(CancelRequestLambda(queue, entry, 11))
                            // Walk the queue from the newest entry and place the request after the
                            // first one whose bounds already contain it; otherwise it goes first.
                            val range = 0 until entries.size
                            // Example: with queue [A, B] and new request C, B is checked first; if
                            // C lies inside B, C goes to index 2 right after B and the walk stops.
                            val first = range.first
                            var index = range.last
                            var added = false
                            if (first <= index) {
                                while (true) {
                                    val existing = (entries.content[index] as ScrollRequest).bounds.invoke() as Bounds?
                                    if (existing != null) {
                                        val overlap = current.intersect(existing)
                                        // An intersection equal to the new bounds means the
                                        // existing entry's bounds contain the new request.
                                        if (overlap == current) {
                                            entries.add(index + 1, entry)
                                            added = true
                                            break
                                        }
                                        // When the existing bounds are not inside the new ones
                                        // either, the two do not nest, and every entry from the
                                        // end back to this index has its continuation cancelled.
                                        if (overlap != existing) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var i = entries.size - 1
                                            if (index <= i) {
                                                while (true) {
                                                    (entries.content[i] as ScrollRequest).continuation.cancel(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            if (!added) {
                                // When no queued entry contains the new bounds, the request goes
                                // first in the queue.
                                entries.add(0, entry)
                            }
                            // An animation that is already running is left alone, and a new one
                            // starts only when the responder is idle.
                            if (!responder.isAnimating) {
                                responder.startAnimation(0L)
                            }
                        }
                    }
                }
                return Unit
            }
            11 -> {
                val scope = argument as CoroutineScope
                val collector = param2 as EventCollector
                // The channel is produced in the scope given as the argument, so its producer is
                // tied to that scope's lifetime.
                val channel = (param3 as ChannelBackedFlow).produce(scope)
                ChannelEmitter.emitAll(collector, channel, true)
                return Unit
            }
            12 -> {
                val pendingResult = param2 as BroadcastReceiver.PendingResult
                val parentScope = param1 as ParentScope
                try {
                    try {
                        // The inner try catches every throwable from the block so the finally
                        // clauses always run in order: cancel the parent scope, then finish the
                        // broadcast.
                        coroutineScope(ScopedBlockLambda(param3 as suspend (Any?) -> Any?, null, 0))
                    } catch (e: Throwable) {
                        // A plain cancellation with no cause is silent; any other failure, or a
                        // cancellation that carries a cause, is logged.
                        if (e !is CancellationException || e.cause != null) {
                            Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                        }
                    } finally {
                        parentScope.cancel(null)
                    }
                } finally {
                    try {
                        // Finish runs even when cancelling the parent scope throws, and an
                        // IllegalStateException from it is logged rather than rethrown.
                        pendingResult.finish()
                    } catch (e: IllegalStateException) {
                        Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                    }
                }
                return Unit
            }
            13 -> {
                val future = param2 as JobFuture
                future.delegate.set(error("Not implemented"))
                return Unit
            }
            14 -> {
                val isMutating = (param2 as MutationHost).isMutating
                val receiver = argument as MutationReceiver
                // The flag stays true for the whole block and is reset in finally, so it clears on
                // failure or cancellation too.
                isMutating.value = true
                try {
                    val block = param3 as suspend (Any?) -> Any?
                    block.invoke(receiver)
                } finally {
                    isMutating.value = false
                }
                return Unit
            }
            15 -> {
                val host = param1 as MutationHost
                val mutex = host.mutex
                val mutationScope = host.mutationScope
                val priority = param2 as MutationPriority
                // The host goes into param2 and the block into param3, which is where kind 14
                // reads them.
                val block = MultiStepCoroutine(host, param3 as suspend (Any?) -> Any?, 14)
                // The kind-14 block runs inside a new child scope under the host's mutex at the
                // given priority, so the flag is only set while the lock is held.
                coroutineScope(LockedMutationLambda(priority, mutex, block, mutationScope, null))
                return Unit
            }
            16 -> {
                val station = param3 as StationEntry
                val model = param2 as StationsModel
                val scope = argument as CoroutineScope
                val accepted = model.stationActions.perform(scope, model.context, station) as Boolean
                // Only an accepted station changes state; a false result leaves the UI state
                // untouched.
                if (accepted) {
                    val uiState = model._uiState
                    // The marked set comes from the public uiState, the new station id is added to
                    // it, and the result is written to the private _uiState; the other arguments,
                    // including the trailing number, go to copy as they stand.
                    uiState.value =
                            StationsUiState.copy(uiState.value as StationsUiState, null, null, null, false, false, null,
                            SetOps.plus((model.uiState.value as StationsUiState).markedIds, station.id), false, null, null, false, null, null, 8127)
                }
                return Unit
            }
            17 -> {
                val service = param1 as ExtensionAppFunctionService
                val request = param2 as FunctionRequest
                // If executeFunction throws, the consumer is never called; kind 21 follows the
                // same shape for the platform service.
                val response = ExtensionAppFunctionService.`_access$executeFunction`(service, request) as FunctionResponse
                (param3 as Consumer<FunctionResponse>).accept(response)
                return Unit
            }
            18 -> {
                val scope = argument as CoroutineScope
                // A fresh list per invocation collects interactions for this run only.
                val collected = ArrayList<Any?>()
                val interactions = (param1 as InteractionHub).interactions
                InteractionFlow.collect(interactions, CollectorLambda(collected, scope, param3 as InteractionObserver, 2))
                return Unit
            }
            19 -> {
                val b1 = param1 as InteractionHub
                // Same order as kind 0, with an update in place of an event: emit first, then the
                // optional listener.
                b1.emit(param2 as InteractionUpdate)
                val c1 = param3 as CompletionListener?
                c1?.onComplete()
                return Unit
            }
            20 -> {
                val channel = param3 as SignalChannel
                try {
                    val iterator = SignalIterator(channel)
                    while (iterator.hasNext()) {
                        iterator.next() as Unit
                        // The pending flag is cleared before the changes are checked, and the
                        // check itself reads the current snapshot under the global lock.
                        ApplyScheduler.pending.set(false)
                        val hasChanges = synchronized(GlobalSnapshots.lock) {
                            val changes = GlobalSnapshots.current.changes
                            changes != null && changes.hasChanges()
                        }
                        if (hasChanges) {
                            // The global snapshot advances only when there are recorded changes,
                            // so empty signals cost just the locked read.
                            GlobalSnapshots.advance()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure, cancellation included, cancels the channel through the cleanup
                    // helper and is rethrown; a normal end of iteration cancels it at the next
                    // step.
                    ChannelCleanup.cancelConsumed(channel, e)
                    throw e
                }
                channel.cancel(null)
                return Unit
            }
            21 -> {
                val service = param1 as PlatformAppFunctionService
                val request = param2 as FunctionRequest
                val response = PlatformAppFunctionService.`_access$executeFunction`(service, request) as FunctionResponse
                (param3 as Consumer<FunctionResponse>).accept(response)
                return Unit
            }
            22 -> {
                val activity = param2 as PlaybackActivity
                val target = activity.nowPlayingText
                val components = activity.components.value as PlaybackComponents
                val query = param3 as String
                val source = components.catalog.source
                // A failed lookup yields null, so the shown text is cleared rather than left at
                // its old value.
                val entry = MediaLookup.find(LookupRequest(query, 0L, 0), source, true, false) as MediaEntry?
                target.value = entry?.description
                return Unit
            }
            23 -> {
                val activity = param1 as PlaybackActivity
                var stationName = activity.stationName
                if (stationName == null) {
                    // A missing station name falls back to the localized unknown-station string
                    // before the entry is built.
                    stationName = activity.getString(R.string.unknown_station)
                }
                val controller = param2 as PlaybackController
                val entry = MediaEntry(0L, stationName, param3 as String, null, null, false, null, 505)
                val status = controller.play(entry) as PlaybackStatus
                // Only the network-unavailable status shows a toast; every other status is ignored
                // here.
                if (status == PlaybackStatus.NETWORK_UNAVAILABLE) {
                    Toast.makeText(activity, activity.getString(R.string.error_network), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            24 -> {
                val target = param2 as MutableValue
                val controller = param1 as PlaybackController?
                if (controller == null) {
                    target.value = TimerState()
                    return Unit
                }
                val session = controller.session
                // The collector gets the query string, the target and a tag, and collection runs
                // as long as the session's state flow emits.
                session.states.collect(StatesCollector(param3 as String, target, 4))
                return Unit
            }
            25 -> {
                val remaining = param3 as MutableValue
                val endsAt = (param2 as TimerState).endsAt
                // No end time clears the remaining value at once.
                if (endsAt == null) {
                    remaining.value = null
                    return Unit
                }
                // Publish the time left once a second until the end time has passed.
                while (true) {
                    // Example: with endsAt 2500 ms ahead, the loop publishes about 2500, 1500 and
                    // 500, then null once the difference reaches zero or less.
                    val left = endsAt - System.currentTimeMillis()
                    if (left <= 0L) {
                        remaining.value = null
                        break
                    }
                    remaining.value = left
                    // delay is cancellable, so cancelling the coroutine stops the countdown and
                    // leaves the last published value in place.
                    delay(1000L)
                }
                return Unit
            }
            26 -> {
                val holder = param2 as ValueRef
                val pending = param3 as PendingValue
                // Suspends until the pending value resolves, then stores it in the holder.
                holder.value = pending.await()
                return Unit
            }
            27 -> {
                val scope = argument as CoroutineScope
                val runner = param2 as SessionRunner
                val settings = param3 as RunSettings
                runner.run(scope, settings)
                return Unit
            }
            28 -> {
                val scope = argument as CoroutineScope
                val deferred = param2 as CompletableResult
                val block = param3 as suspend (Any?) -> Any?
                val outcome = runCatching { block.invoke(scope) }
                val failure = outcome.exceptionOrNull()
                if (failure == null) {
                    // A successful block that returns null completes the result with null.
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.complete(FailedOutcome(failure, false))
                }
                return Unit
            }
            else -> {
                // Any byte not listed above runs here, including negative values.
                val a1 = argument as StepScope
                val executor = param2 as StepExecutor
                val handler = param3 as StepHandler
                executor.execute(StepLambda(a1, handler, 5))
                return Unit
            }
        }
    }
}
