/*
 * Runs one of many two-argument suspend blocks through a single state machine, chosen by the byte
 * tag fixed at construction. invoke asks create for a fresh copy of this runner, which carries the
 * captured state and argument forward and, for some tags, stores the call's value as state. It
 * then starts the copy with invokeSuspend(Unit). invokeSuspend switches on the tag. In most
 * branches the first pass sets invoked to true before calling a suspending function, so that a
 * resumption takes that branch's resume path instead of repeating the work. A branch returns
 * COROUTINE_SUSPENDED to pass suspension up, and otherwise returns its result or Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

import android.content.Context
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.Toast
import androidx.glance.session.SessionWorker
import com.galnevia.R
import com.galnevia.ui.RadioPlaybackService
import unnamed.runner.*
import unnamed.runner.Coroutines
import unnamed.runner.SuspendBlock

/**
 * Several two-argument suspend blocks merged into one class; [tag] selects the block to run.
 */
class SuspendLambdaRunner : SuspendLambda, Function2 {
    /**
     * Set once per instance and copied unchanged by create into each new runner, so every run of a
     * given runner reaches the same branch.
     */
    val tag: Byte

    // Captured receiver of the block, or the value it was invoked with
    var state: Any? = null
    /**
     * Second captured value of the block, cast per tag in create and invokeSuspend; as a val it is
     * never reassigned after construction.
     */
    val argument: Any?

    // Set once the block has suspended, so the next call is a resumption
    var invoked: Boolean = false

    /**
     * Builds the tag-20 runner. Here invoked does not mark a resumption: it records whether
     * selected was nonzero, and branch 20 compares the wheel's current value against that as 1 or
     * 0.
     */
    constructor(wheel: WheelState, selected: Int, callback: Callback, completion: Continuation?) :
        super(2, completion) {
        tag = 20
        state = wheel
        invoked = selected != 0
        argument = callback
    }

    /**
     * Builds the tag-2 runner, with the block as argument and the start mode as state.
     */
    constructor(block: Function2, mode: SessionStartMode, completion: Continuation?) : super(2, completion) {
        tag = 2
        argument = block
        state = mode
    }

    /**
     * Leaves state null; for the tags that use this form, create assigns the value passed to
     * invoke to state right after construction.
     */
    constructor(argument: Any?, completion: Continuation?, tag: Byte) : super(2, completion) {
        this.tag = tag
        this.argument = argument
    }

    /**
     * General form that captures both state and argument for the given tag.
     */
    constructor(state: Any?, argument: Any?, completion: Continuation?, tag: Byte) : super(2, completion) {
        this.tag = tag
        this.state = state
        this.argument = argument
    }

    /**
     * Entry point for calling the block: create makes a new runner bound to completion, and
     * invokeSuspend(Unit) runs its first pass. The cast on value depends on the tag. Tags 14, 21
     * and 23 take a collector, a preference change and any value. Tag 20 and every tag that
     * reaches the else branch cast value to TaskScope.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = KotlinUnit.INSTANCE
        return when (tag.toInt()) {
            14 -> (create(completion as Continuation, value as Collector) as SuspendLambdaRunner).invokeSuspend(unit)
            20 -> {
                (create(completion as Continuation, value as TaskScope) as SuspendLambdaRunner).invokeSuspend(unit)
                // Tag 20 discards whatever its block returns and always reports Unit.
                unit
            }
            21 -> (create(completion as Continuation, value as PreferenceChange) as SuspendLambdaRunner)
                .invokeSuspend(unit)
            23 -> (create(completion as Continuation, value) as SuspendLambdaRunner).invokeSuspend(unit)
            else -> (create(completion as Continuation, value as TaskScope) as SuspendLambdaRunner).invokeSuspend(unit)
        }
    }

    /**
     * Copies this runner's captured values into a new runner for a single run, so each run starts
     * with its own invoked flag, except tag 20. Tags 1, 9, 14, 21 and 23 store value as the new
     * runner's state; every other tag ignores value.
     */
    override fun create(completion: Continuation?, value: Any?): Continuation {
        val argument = this.argument
        return when (tag.toInt()) {
            0 -> SuspendLambdaRunner(state as ScrollableHolder, argument as Function2, completion, 0.toByte())
            1 -> {
                // For tag 1 the stored value is the scope in which the helper job is launched on
                // the first pass.
                val runner = SuspendLambdaRunner(argument as SuspendTask, completion, 1.toByte())
                runner.state = value
                runner
            }
            2 -> SuspendLambdaRunner(argument as Function2, state as SessionStartMode, completion)
            3 -> SuspendLambdaRunner(state as TextClassifier?, argument as Function2, completion, 3.toByte())
            4 -> SuspendLambdaRunner(state as StateSource?, argument as ObservableState, completion, 4.toByte())
            5 -> SuspendLambdaRunner(state as RadioPlaybackService, argument as BrowseParams, completion, 5.toByte())
            6 -> SuspendLambdaRunner(state as RadioPlaybackService, argument as StartRequest, completion, 6.toByte())
            7 -> SuspendLambdaRunner(state as RadioPlaybackService, argument as ResumeRequest, completion, 7.toByte())
            8 -> SuspendLambdaRunner(state as RadioPlaybackService, argument as String, completion, 8.toByte())
            9 -> {
                val runner = SuspendLambdaRunner(argument as EventOwner, completion, 9.toByte())
                runner.state = value
                runner
            }
            10 -> SuspendLambdaRunner(state as FlingRequest, argument as ScrollNode, completion, 10.toByte())
            11 -> SuspendLambdaRunner(state as SessionWorker, argument as SessionWork, completion, 11.toByte())
            12 -> SuspendLambdaRunner(state as SettingsViewModel, argument as Context, completion, 12.toByte())
            13 -> SuspendLambdaRunner(state as SettingsViewModel, argument as String, completion, 13.toByte())
            14 -> {
                val runner = SuspendLambdaRunner(argument as StateRelay, completion, 14.toByte())
                runner.state = value
                runner
            }
            15 -> SuspendLambdaRunner(state as ScrollAnimationNode, argument as ScrollBlock, completion, 15.toByte())
            16 -> SuspendLambdaRunner(
                state as SnackbarEntry?,
                argument as AccessibilityHelper?,
                completion,
                16.toByte()
            )
            17 -> SuspendLambdaRunner(state as EventFlow, argument as EventHandler, completion, 17.toByte())
            18 -> SuspendLambdaRunner(state as SwipeState, argument as MotionSpec, completion, 18.toByte())
            19 -> SuspendLambdaRunner(state as SyncManager, argument as SyncRequest, completion, 19.toByte())
            // Re-encodes the invoked flag as the 1 or 0 selection that the tag-20 constructor
            // expects, so the copy keeps the same selection.
            20 -> SuspendLambdaRunner(state as WheelState, if (invoked) 1 else 0, argument as Callback, completion)
            21 -> {
                val runner = SuspendLambdaRunner(argument as PreferenceStore, completion, 21.toByte())
                runner.state = value
                runner
            }
            22 -> SuspendLambdaRunner(state as PreferenceStore, argument as Releasable, completion, 22.toByte())
            23 -> {
                val runner = SuspendLambdaRunner(argument as Collector, completion, 23.toByte())
                runner.state = value
                runner
            }
            else -> SuspendLambdaRunner(state as RecomposerCore, argument as View, completion, 24.toByte())
        }
    }

    /**
     * Runs or resumes the branch for tag. result is Unit on the first pass and the resumed value
     * afterwards. Results.throwOnFailure rethrows it when it carries a failure, so an exception
     * from the awaited call surfaces in the branch that awaited it.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = KotlinUnit.INSTANCE
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        val argument = this.argument
        when (tag.toInt()) {
            0 -> {
                // Resumed after the scroll completed; only Unit remains to return.
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val driver = (state as ScrollableHolder).driver
                val block = argument as Function2
                invoked = true
                // Runs the block inside the driver's scroll with user-input priority; Unit is
                // returned when the scroll finishes without suspending.
                return if (driver.scroll(ScrollPriority.UserInput, block, this) === suspended) suspended else unit
            }
            1 -> {
                // A job launched alongside the task for as long as the task runs. It is cancelled
                // when the task returns or throws, on either pass, but not while suspended.
                val job: LaunchedJob
                var value: Any?
                if (invoked) {
                    // On resumption state already holds the job, not the scope it was launched in.
                    job = state as LaunchedJob
                    try {
                        Results.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    // Launches in the scope held as state before state is overwritten with the job
                    // below; the other arguments are passed as given.
                    job = Coroutines.launch(state as TaskScope, null, LaunchBlock(2, null), 3)
                    try {
                        val task = argument as SuspendTask
                        // Replacing the scope with the job keeps the job reachable from the resume
                        // path.
                        state = job
                        invoked = true
                        // The task's own result becomes this block's result once the helper job is
                        // cancelled.
                        value = task.run(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                }
                job.cancel(null)
                return value
            }
            2 -> {
                // Resume path returns the block's result unchanged.
                if (invoked) {
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                val block = argument as Function2
                val mode = state as SessionStartMode
                invoked = true
                // Delegates to the block with the mode as its first argument; the block's result,
                // or COROUTINE_SUSPENDED, is returned directly.
                return block.invoke(mode, this)
            }
            3 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                // A null classifier skips the block and yields null without suspending.
                val classifier = state as TextClassifier?
                if (classifier != null) {
                    val block = argument as Function2
                    invoked = true
                    return block.invoke(classifier, this)
                }
                return null
            }
            4 -> {
                // The observable target receives either the source's updates or an empty state.
                val target = argument as ObservableState
                if (invoked) {
                    Results.throwOnFailure(result)
                    Unreachable.nothingReturned()
                    return null
                }
                Results.throwOnFailure(result)
                val source = state as StateSource?
                if (source == null) {
                    target.setValue(EmptyState())
                    return unit
                }
                val holder = source.holder
                val collector = ForwardingCollector(target, 4.toByte())
                invoked = true
                // Forwards every update from the source holder into target. The branch returns
                // COROUTINE_SUSPENDED whatever collect returns.
                holder.updates.collect(collector, this)
                return suspended
            }
            5 -> {
                // Children of the service's browse tree, taken either from the direct call or from
                // the resumed result.
                val items: Any?
                if (invoked) {
                    Results.throwOnFailure(result)
                    items = result
                } else {
                    Results.throwOnFailure(result)
                    val service = state as RadioPlaybackService
                    invoked = true
                    items = service.browseTree.loadChildren(this)
                    if (items === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here to build the browse results from the loaded list and the
                // browse params.
                return BrowseResults.ofChildren(items as List<*>, argument as BrowseParams)
            }
            6 -> {
                // Looks up the requested station on the first pass, then starts playback with
                // whatever record was found.
                val request = argument as StartRequest
                val key = request.stationKey
                val service = state as RadioPlaybackService
                val found: Any?
                if (invoked) {
                    Results.throwOnFailure(result)
                    found = result
                } else {
                    Results.throwOnFailure(result)
                    val repository = service.repository
                    invoked = true
                    val database = repository.stationDao.database
                    // Runs a StationLookup for the requested key against the station database
                    // through DbUtil.performSuspending.
                    found = DbUtil.performSuspending(this, StationLookup(key, 0L, 0.toByte()), database, true, false)
                    if (found === suspended) {
                        return suspended
                    }
                }
                // A missing station leaves artwork and favorite null, but playback is still
                // started with the request's title and key.
                val station = found as StationRecord?
                val title = request.title
                val artwork = station?.artworkUri
                val favorite = station?.favorite
                val playback = PlaybackRequest(title, key, artwork, favorite)
                // Branches 6 and 7 differ only in the request type and in this trigger:
                // START_COMMAND here and RESUME in branch 7.
                service.startPlayback(playback, station, PlaybackTrigger.START_COMMAND)
                return unit
            }
            7 -> {
                val request = argument as ResumeRequest
                val key = request.stationKey
                val service = state as RadioPlaybackService
                val found: Any?
                if (invoked) {
                    Results.throwOnFailure(result)
                    found = result
                } else {
                    Results.throwOnFailure(result)
                    val repository = service.repository
                    invoked = true
                    val database = repository.stationDao.database
                    found = DbUtil.performSuspending(this, StationLookup(key, 0L, 0.toByte()), database, true, false)
                    if (found === suspended) {
                        return suspended
                    }
                }
                val station = found as StationRecord?
                val title = request.title
                val artwork = station?.artworkUri
                val favorite = station?.favorite
                val playback = PlaybackRequest(title, key, artwork, favorite)
                // Same flow as branch 6, reported with PlaybackTrigger.RESUME.
                service.startPlayback(playback, station, PlaybackTrigger.RESUME)
                return unit
            }
            8 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val store = (state as RadioPlaybackService).stationStore
                val key = argument as String
                invoked = true
                // Runs the store block for this key in the IoScheduler context. Its outcome is
                // dropped, and Unit is returned when it does not suspend.
                val outcome = Coroutines.withContext(IoScheduler.INSTANCE, StationStoreBlock(store, key, null), this)
                return if (outcome === suspended) suspended else unit
            }
            9 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                // state was set by create to the value passed to invoke.
                val scope = state as TaskScope
                val owner = argument as EventOwner
                val flow = owner.eventBus.flow
                val collector = EventCollector(owner, scope, 5.toByte())
                invoked = true
                // Collects the owner's event bus with a collector bound to both owner and scope.
                // The branch always reports suspension after starting the collect.
                SharedEventFlow.collect(flow, collector, this)
                return suspended
            }
            10 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val request = state as FlingRequest
                // A reversed request flips the sign, so the amount is scaled by -1 before the
                // fling and by 1 otherwise.
                val sign = if (request.reversed) -1.0f else 1.0f
                val driver = (argument as ScrollNode).driver
                val delta = VectorMath.scale(sign, request.amount)
                invoked = true
                // The fling's own result is dropped; only suspension is passed up.
                return if (driver.fling(delta, false, this) === suspended) suspended else unit
            }
            11 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val manager = (state as SessionWorker).sessionManager
                val work = argument as SessionWork
                val block = LockedSessionBlock(work, null, 1.toByte())
                invoked = true
                // The session manager is cast to the default lock manager so that the block runs
                // through its runWithLock.
                val lockManager = manager as DefaultSessionLockManager
                return if (DefaultSessionLockManager.runWithLock(lockManager, block, this) === suspended) {
                    suspended
                } else {
                    unit
                }
            }
            12 -> {
                val context = argument as Context
                val count: Any?
                if (invoked) {
                    Results.throwOnFailure(result)
                    count = result
                } else {
                    Results.throwOnFailure(result)
                    val model = state as SettingsViewModel
                    invoked = true
                    count = model.restoreCuratedStations(context, this)
                    if (count === suspended) {
                        return suspended
                    }
                }
                // Formats the count into the restore_curated_result string and shows it in a short
                // toast; for example, 3 restored stations put 3 into the message.
                val restored = (count as Number).toInt()
                Toast.makeText(
                    context,
                    context.getString(R.string.restore_curated_result, restored),
                    Toast.LENGTH_SHORT
                ).show()
                return unit
            }
            13 -> {
                // Fetches the latest release in the IoScheduler context and writes the resulting
                // update status into the settings UI state.
                val model = state as SettingsViewModel
                val fetched: Any?
                if (invoked) {
                    Results.throwOnFailure(result)
                    fetched = result
                } else {
                    Results.throwOnFailure(result)
                    val source = model.releaseSource
                    invoked = true
                    fetched = Coroutines.withContext(
                        IoScheduler.INSTANCE,
                        FetchReleaseBlock(source, null, 6.toByte()),
                        this
                    )
                    if (fetched === suspended) {
                        return suspended
                    }
                }
                // A null release leaves the UI state untouched.
                val release = fetched as ReleaseInfo?
                if (release != null) {
                    val currentVersion = argument as String
                    val latestVersion = release.version
                    val currentParts = Versions.parseParts(currentVersion)
                    val latestParts = Versions.parseParts(latestVersion)
                    // Compares the versions part by part up to the longer list. With current parts
                    // [1, 2] and latest parts [1, 3, 0], index 0 matches and index 1 has 3 > 2, so
                    // the status becomes AVAILABLE. With [2, 0] against [2], the missing part is
                    // read as 0, every part matches and the status stays UP_TO_DATE.
                    val max = Math.max(currentParts.size, latestParts.size)
                    // Missing version parts count as zero; the first differing part decides
                    var status = UpdateStatus.UP_TO_DATE
                    var index = 0
                    while (index < max) {
                        val currentPart = ((if (index >= 0 && index < currentParts.size) currentParts[index] else 0)
                            as Number).toInt()
                        val latestPart = ((if (index >= 0 && index < latestParts.size) latestParts[index] else 0)
                            as Number).toInt()
                        if (latestPart == currentPart) {
                            index++
                            continue
                        }
                        // A lower latest part also ends the loop, leaving UP_TO_DATE.
                        if (latestPart > currentPart) {
                            status = UpdateStatus.AVAILABLE
                        }
                        break
                    }
                    val uiState = model.uiState
                    val value = uiState.getValue() as SettingsState
                    val downloadUrl = release.downloadUrl
                    // The download URL is kept only when an update is available; the remaining
                    // arguments to copy are passed as given.
                    uiState.updateState(
                        null,
                        SettingsState.copy(
                            value,
                            status,
                            if (status == UpdateStatus.AVAILABLE) downloadUrl else null,
                            false,
                            0,
                            25
                        )
                    )
                    return unit
                }
                return unit
            }
            14 -> {
                // Emits the current screen state as an event unless it is still the initial state,
                // then collects later states from the relay.
                val relay = argument as StateRelay
                val states = relay.states
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val collector = state as Collector
                val current = states.getValue() as ScreenState
                if (current !is InitialState) {
                    relay.events.tryEmit(StateEvent(current))
                }
                // ChangeCollector receives a previous-value holder, a forwarding collector
                // wrapping the downstream collector, and a block seeded with the current state.
                val block = SuspendBlock(current, null, 13.toByte())
                invoked = true
                val forward = ForwardingCollector(collector, 5.toByte())
                val previous = ValueRef()
                states.collect(ChangeCollector(previous, forward, block, 3.toByte()), this)
                // Reports suspension whatever collect returns.
                return suspended
            }
            15 -> {
                val node = state as ScrollAnimationNode
                // running is the node's flag for a scroll in progress, written true and false only
                // in this branch.
                val running = node.running
                if (invoked) {
                    running.setValue(false)
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // Set before the locked scroll begins and cleared once it ends, failed or not.
                    running.setValue(true)
                    val lock = node.mutationLock
                    val scope = node.scrollScope
                    val block = argument as ScrollBlock
                    invoked = true
                    val priority = ScrollPriority.UserInput
                    try {
                        // Runs the block under the node's mutation lock with user-input priority,
                        // inside a new coroutine scope built from the node's scroll scope.
                        if (Scopes.coroutineScope(LockedScrollBlock(priority, lock, block, scope, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        running.setValue(false)
                        throw e
                    }
                }
                running.setValue(false)
                return unit
            }
            16 -> {
                // Waits out the snackbar's timeout, then dismisses the snackbar if it has not been
                // answered yet.
                val entry = state as SnackbarEntry?
                if (invoked) {
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    if (entry == null) {
                        return unit
                    }
                    val hasAction = entry.visuals.actionLabel != null
                    val helper = argument as AccessibilityHelper?
                    val timeout: Long
                    if (helper == null) {
                        // Without an accessibility helper the timeout is the 4000 ms default.
                        timeout = 4000L
                    } else {
                        // Icons and text, plus controls when the snackbar has an action
                        val flags = if (hasAction) 7 else 3
                        val recommended = (helper as AndroidAccessibilityHelper).manager
                            .getRecommendedTimeoutMillis(4000, flags)
                        // A recommended Int.MAX_VALUE is mapped to Long.MAX_VALUE instead of being
                        // widened, so a "never time out" answer becomes the largest delay.
                        timeout = if (recommended == Int.MAX_VALUE) Long.MAX_VALUE else recommended.toLong()
                    }
                    invoked = true
                    if (Delays.delay(timeout, this) === suspended) {
                        return suspended
                    }
                }
                // entry is non-null here: the null case returned before the delay, and invoked is
                // only set after that check.
                val continuation = entry!!.continuation
                // Only a still-pending continuation is resumed, so a snackbar that was already
                // answered is left as it is.
                if (continuation.currentState() is PendingState) {
                    continuation.resumeWith(SnackbarOutcome.Dismissed)
                }
                return unit
            }
            17 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val flow = state as EventFlow
                val handler = argument as EventHandler
                val collector = HandlerCollector(handler, 1.toByte())
                invoked = true
                // Every event of the flow goes to the handler through the collector; the collect
                // result is dropped.
                return if (flow.collect(collector, this) === suspended) suspended else unit
            }
            18 -> {
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                // Animates the swipe offset back to 0 with the given motion spec.
                val animator = (state as SwipeState).offset as FloatAnimator
                val target = 0.0f
                val spec = argument as MotionSpec
                invoked = true
                return if (FloatAnimator.animateTo(animator, target, spec, this, 12) === suspended) suspended else unit
            }
            19 -> {
                // running is cleared when the sync block finishes or throws, on either pass, but
                // not while suspended.
                val manager = state as SyncManager
                val running = manager.running
                if (invoked) {
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        running.set(false)
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val request = argument as SyncRequest
                        val block = SuspendBlock(manager, request, null, 15.toByte())
                        invoked = true
                        // Runs the sync block for the manager and request in the IoScheduler
                        // context.
                        if (Coroutines.withContext(IoScheduler.INSTANCE, block, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        running.set(false)
                        throw e
                    }
                }
                running.set(false)
                return unit
            }
            20 -> {
                Results.throwOnFailure(result)
                // Runs the callback only when the wheel's current value equals the stored
                // selection: 1 if selected was nonzero, 0 otherwise. This branch never suspends.
                if ((state as WheelState).current() == (if (invoked) 1 else 0)) {
                    Callback.run(argument as Callback)
                }
                return unit
            }
            21 -> {
                // Resume path hands back whatever the store update returned.
                if (invoked) {
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                val change = state as PreferenceChange
                val store = argument as PreferenceStore
                invoked = true
                // Applies the change held in state; the update's result, or COROUTINE_SUSPENDED,
                // is returned as is.
                return store.update(change, this)
            }
            22 -> {
                // Every exit that does not suspend releases the lease once: a failure on either
                // pass, a failed cast, or normal completion.
                val lease = argument as Releasable
                var keys: Any?
                if (invoked) {
                    try {
                        Results.throwOnFailure(result)
                        keys = result
                    } catch (e: Throwable) {
                        lease.release()
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val store = state as PreferenceStore
                        invoked = true
                        keys = store.keys(this)
                        if (keys === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        lease.release()
                        throw e
                    }
                }
                try {
                    // The keys are only checked to be a Set; the value is not used afterwards.
                    keys as Set<*>
                } catch (e: Throwable) {
                    lease.release()
                    throw e
                }
                lease.release()
                return unit
            }
            23 -> {
                // The pending value is read before state is cleared, so the runner holds no
                // reference to it during the emit.
                val value = state
                if (invoked) {
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val collector = argument as Collector
                state = null
                invoked = true
                // Emits the value that create stored as state to the collector.
                return if (collector.emit(value, this) === suspended) suspended else unit
            }
            else -> {
                // On every exit that does not suspend, including failures on either pass, the
                // view's composition-context tag is cleared if it still names this recomposer.
                val recomposer = state as RecomposerCore
                val view = argument as View
                if (invoked) {
                    try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // Identity check: the tag is cleared only while it still points at this
                        // recomposer, leaving any other context set in the meantime in place.
                        if (ViewCompositions.findCompositionContext(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        invoked = true
                        // Only suspension matters here; the first state that satisfies
                        // ShutDownPredicate is discarded.
                        val outcome = FlowOps.first(recomposer.stateFlow, ShutDownPredicate(2, null, 0.toByte()), this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (ViewCompositions.findCompositionContext(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // Detach the composition context once the recomposer has shut down
                if (ViewCompositions.findCompositionContext(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }
}
