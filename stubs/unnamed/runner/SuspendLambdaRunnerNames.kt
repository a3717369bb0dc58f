// Names that SuspendLambdaRunner uses: Kotlin's SuspendLambda and coroutine intrinsics under the names it calls, the app's suspend calls it makes with a continuation, bindings of the playback service's kinds (5-7) to media3 and Room, and plain stand-ins for the library kinds (Compose, Glance, DataStore, material3) and the service's kind 8, which the app never runs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed.runner

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.glance.session.SessionWorker
import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.galnevia.data.RadioStation
import com.galnevia.ui.RadioPlaybackService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.SessionStartMode
import unnamed.SettingsViewModel
import unnamed.StartRequest

/**
 * Lets the compiled runner call Kotlin's coroutine machinery and the app's suspend functions with
 * an explicit continuation. The private call casts a suspend block to the function that takes that
 * continuation. SuspendLambda reruns invokeSuspend on each resumption and passes a failure as a
 * Failure, which Results.throwOnFailure rethrows. Most library-kind classes answer at once with
 * Unit, null, false or an empty set instead of suspending or running their blocks.
 */
typealias Function2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias TaskScope = CoroutineScope
typealias LaunchedJob = Job
typealias StationRecord = RadioStation
typealias PlaybackTrigger = SessionStartMode

object KotlinUnit { @JvmField val INSTANCE = Unit }
object CoroutineSingletons { @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }

/** A failure handed to invokeSuspend on resumption. */
class Failure(@JvmField val exception: Throwable)

object Results {
    fun throwOnFailure(result: Any?) { if (result is Failure) throw result.exception }
}

/** Kotlin's SuspendLambda: a continuation whose invokeSuspend runs again on each resumption, then completes its caller. */
abstract class SuspendLambda(private val arity: Int, private val completion: Continuation?) : Continuation {
    abstract fun create(completion: Continuation?, value: Any?): Continuation
    abstract fun invokeSuspend(result: Any?): Any?
    abstract fun invoke(value: Any?, completion: Any?): Any?

    override val context: CoroutineContext get() = completion!!.context

    /**
     * Hands the outcome straight to the completion, one frame per resumed lambda, whereas Kotlin's
     * BaseContinuationImpl unwinds the completion chain in a loop and releases its intercepted
     * continuation first.
     */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrElse { Failure(it) })
            if (value === CoroutineSingletons.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }

    /** Launches the block in scope, as kotlinx's launch starts a suspend lambda. */
    fun start(scope: CoroutineScope): Job = scope.launch { run(this) }

    /** Runs the block in scope to its end: what it returns. */
    suspend fun run(scope: CoroutineScope): Any? = suspendCoroutineUninterceptedOrReturn { invoke(scope, it) }
}

/** Calls a suspend block with a given continuation: its result, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
private fun call(continuation: Continuation, block: suspend () -> Any?): Any? = (block as (Continuation) -> Any?)(continuation)

fun SettingsViewModel.restoreCuratedStations(context: Context, continuation: Continuation): Any? =
    call(continuation) { restoreCuratedStations(context) }

fun StateFlow<*>.getValue(): Any? = value

@Suppress("UNCHECKED_CAST")
fun MutableStateFlow<*>.updateState(expected: Any?, value: Any?) { (this as MutableStateFlow<Any?>).value = value }

object IoScheduler { @JvmField val INSTANCE: CoroutineContext = kotlinx.coroutines.Dispatchers.IO }

object Coroutines {
    fun withContext(context: CoroutineContext, block: suspend () -> Any?, continuation: Continuation): Any? =
        call(continuation) { kotlinx.coroutines.withContext(context) { block() } }

    /**
     * Ignores context, block and start, and launches an empty coroutine in scope, unlike
     * kotlinx.coroutines' launch, which runs the given block.
     */
    fun launch(scope: TaskScope, context: CoroutineContext?, block: LaunchBlock, start: Int): LaunchedJob = scope.launch { }
}

class LaunchBlock(arity: Int, completion: Any?)
fun interface SuspendTask { fun run(continuation: Continuation): Any? }

object Unreachable { fun nothingReturned(): Nothing = throw IllegalStateException() }

// The service kinds (5-7): the session's children, start command and resumption over the app's database.
typealias BrowseParams = MediaLibraryService.LibraryParams?
@Suppress("UNCHECKED_CAST")
object BrowseResults { fun ofChildren(items: List<*>, params: BrowseParams): Any? = LibraryResult.ofItemList(items as List<MediaItem>, params) }
fun RadioPlaybackService.BrowseTree.loadChildren(continuation: Continuation): Any? = call(continuation) { loadChildren() }
val StartRequest.stationKey: String get() = streamUrl
val StartRequest.title: String? get() = stationName
val RadioStation.artworkUri: String? get() = customIcon
val RadioStation.favorite: Boolean get() = isHls
/** Room's performSuspending (androidx.room.util.DBUtil) with the continuation it is called with. */
object DbUtil {
    fun performSuspending(continuation: Continuation, block: (SQLiteConnection) -> Any?, database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        call(continuation) { androidx.room.util.performSuspending(database, readOnly, inTransaction, block) }
}
// Kind 8 (a block on a station store, by key, on the IO dispatcher): nothing constructs it, so these stand-ins are never reached.
val RadioPlaybackService.stationStore: Any? get() = null
class StationStoreBlock(store: Any?, key: String, completion: Any?) : suspend () -> Any? { override suspend fun invoke(): Any? = null }

// The library kinds: plain stand-ins, never run by the app.
interface Collector { fun emit(value: Any?, continuation: Continuation): Any? }
class ForwardingCollector(target: Any?, kind: Byte) : Collector { override fun emit(value: Any?, continuation: Continuation): Any? = Unit }
class ObservableState { fun setValue(value: Any?) {} }
class EmptyState
class StateUpdates { fun collect(collector: Collector, continuation: Continuation): Any? = Unit }
class StateHolder { @JvmField val updates = StateUpdates() }
class StateSource { @JvmField val holder = StateHolder() }
class ScrollPriority { companion object { @JvmField val UserInput = ScrollPriority() } }
class ScrollDriver {
    fun scroll(priority: ScrollPriority, block: Function2, continuation: Continuation): Any? = Unit
    fun fling(delta: Long, flag: Boolean, continuation: Continuation): Any? = Unit
}
class ScrollableHolder { @JvmField val driver = ScrollDriver() }
class ScrollNode { @JvmField val driver = ScrollDriver() }
class FlingRequest { @JvmField val reversed = false; @JvmField val amount = 0L }
object VectorMath { fun scale(sign: Float, amount: Long): Long = amount }
class EventBus { @JvmField val flow = Any() }
class EventOwner { @JvmField val eventBus = EventBus() }
class EventCollector(owner: EventOwner, scope: TaskScope, kind: Byte) : Collector { override fun emit(value: Any?, continuation: Continuation): Any? = Unit }
object SharedEventFlow { fun collect(flow: Any, collector: Collector, continuation: Continuation): Any? = Unit }
internal val SessionWorker.sessionManager: Any? get() = null
class SessionWork
class LockedSessionBlock(work: SessionWork, completion: Any?, kind: Byte)
class DefaultSessionLockManager { companion object { fun runWithLock(manager: DefaultSessionLockManager, block: LockedSessionBlock, continuation: Continuation): Any? = Unit } }
class MutableFlowState { fun getValue(): Any? = null; fun collect(collector: Collector, continuation: Continuation): Any? = Unit }
class StateEvents { fun tryEmit(event: StateEvent): Boolean = false }
class StateRelay { @JvmField val states = MutableFlowState(); @JvmField val events = StateEvents() }
class InitialState
class StateEvent(state: Any?)
class SuspendBlock(first: Any?, second: Any?, completion: Any?, kind: Byte) : suspend () -> Any? {
    constructor(first: Any?, completion: Any?, kind: Byte) : this(first, null, completion, kind)
    override suspend fun invoke(): Any? = null
}
class ValueRef
class ChangeCollector(previous: ValueRef, forward: Collector, block: SuspendBlock, kind: Byte) : Collector { override fun emit(value: Any?, continuation: Continuation): Any? = Unit }
class RunningState { fun setValue(value: Boolean) {} }
class ScrollBlock
class ScrollAnimationNode { @JvmField val running = RunningState(); @JvmField val mutationLock = Any(); @JvmField val scrollScope = Any() }
class LockedScrollBlock(priority: ScrollPriority, lock: Any, block: ScrollBlock, scope: Any, completion: Any?)
object Scopes { fun coroutineScope(block: LockedScrollBlock, continuation: Continuation): Any? = Unit }
class SnackbarVisuals { @JvmField val actionLabel: String? = null }
class SnackbarContinuation { fun currentState(): Any? = null; fun resumeWith(outcome: SnackbarOutcome) {} }
class SnackbarEntry { @JvmField val visuals = SnackbarVisuals(); @JvmField val continuation = SnackbarContinuation() }
open class AccessibilityHelper
class AndroidAccessibilityHelper(@JvmField val manager: AccessibilityManager) : AccessibilityHelper()
/**
 * Returns Unit at once without waiting, unlike kotlinx.coroutines' delay, which suspends for the
 * given milliseconds.
 */
object Delays { fun delay(millis: Long, continuation: Continuation): Any? = Unit }
class PendingState
enum class SnackbarOutcome { Dismissed }
class EventHandler
class HandlerCollector(handler: EventHandler, kind: Byte) : Collector { override fun emit(value: Any?, continuation: Continuation): Any? = Unit }
class EventFlow { fun collect(collector: Collector, continuation: Continuation): Any? = Unit }
class MotionSpec
class FloatAnimator { companion object { fun animateTo(animator: FloatAnimator, target: Float, spec: MotionSpec, continuation: Continuation, mask: Int): Any? = Unit } }
class SwipeState { @JvmField val offset: Any = FloatAnimator() }
class SyncRequest
class SyncManager { @JvmField val running = AtomicBoolean() }
class WheelState { fun current(): Int = 0 }
interface Callback { fun call(); companion object { fun run(callback: Callback) = callback.call() } }
class PreferenceChange
class PreferenceStore { fun update(change: PreferenceChange, continuation: Continuation): Any? = Unit; fun keys(continuation: Continuation): Any? = emptySet<Any?>() }
interface Releasable { fun release() }
class RecomposerCore { @JvmField val stateFlow = Any() }
object ViewCompositions { fun findCompositionContext(view: View): Any? = null }
class ShutDownPredicate(arity: Int, completion: Any?, kind: Byte)
/**
 * Returns Unit at once without collecting, unlike kotlinx.coroutines' Flow.first, which suspends
 * until an element matches and throws NoSuchElementException if the flow ends first.
 */
object FlowOps { fun first(flow: Any, predicate: ShutDownPredicate, continuation: Continuation): Any? = Unit }
