/*
 * Packs many unrelated small jobs into one Runnable: a byte type chosen at construction picks a
 * case in run(), and target is cast to the class that case expects. The jobs include loading an
 * emoji font, refreshing a network country state, Compose semantics and content-capture passes, a
 * spring-animation frame step, a countdown, an audio session id refresh and player message
 * delivery. The only contract is the pairing of type and target; nothing checks it until run()
 * casts, where a mismatch throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Choreographer;

import androidx.media3.session.MediaLibraryService;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Locale;

/** Runnable whose {@code type} selects which of several small posted tasks {@link #run()} performs on {@code target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); each value from 0 to 28 has its own case, and any other value
     * goes to the default shutdown branch.
     */
    public final byte type;
    /**
     * The object the selected job acts on; for types 20 and 26 the private helper methods cast it
     * as well.
     */
    public final Object target;

    /**
     * Only the callback is kept, and type 24 simply runs it; the controller and command are not
     * stored.
     */
    public TaskRunnable(SessionController controller, CommandRequest command, Runnable callback) {
        this.type = (byte) 24;
        this.target = callback;
    }

    /**
     * Type 18 sends analytics event 1034 through the host's collector; the int argument is not
     * used.
     */
    public TaskRunnable(PlayerHost host, int ignored) {
        this.type = (byte) 18;
        this.target = host;
    }

    /**
     * Type 19 delivers the message itself; the host is not stored.
     */
    public TaskRunnable(PlayerHost host, PlayerMessage message) {
        this.type = (byte) 19;
        this.target = message;
    }

    /**
     * General constructor: the caller must pass a target of the class that the case for b casts
     * to.
     */
    public TaskRunnable(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    /**
     * Type 20 job: fetches the font, builds a typeface and an emoji metadata repository from the
     * memory-mapped font file, reports the result or any throwable to the loader's runner, and
     * then cleans up.
     */
    private final void loadEmojiFont() {
        EmojiFontLoader emojiFontLoader = (EmojiFontLoader) this.target;
        synchronized (emojiFontLoader.lock) {
            // A null runner at the start returns at once, before any fetch and without calling
            // cleanup.
            if (emojiFontLoader.runner == null) {
                return;
            }
        }
        try {
            FontResult fetchFontResult = emojiFontLoader.fetchFontResult();
            int resultCode = fetchFontResult.resultCode;
            if (resultCode == 2) {
                synchronized (emojiFontLoader.lock) {
                }
            }
            // Every nonzero code, including 2, is thrown here and reported through the catch below
            // as a failure.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiRepo emojiRepo;
            try {
                // The trace sections nest, and each finally ends the section opened just before
                // it, so the trace stays balanced even when parsing throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Typeface createTypeface = TypefaceBuilder.createTypeface(emojiFontLoader.context, new FontResult[]{fetchFontResult}, 0);
                MappedByteBuffer mapFile = FontFiles.mapFile(emojiFontLoader.context, fetchFontResult.path);
                // Both the mapped buffer and the typeface are required; if either is missing, the
                // failure is reported through the catch.
                if (mapFile == null || createTypeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    emojiRepo = new EmojiRepo(createTypeface, MetadataReader.parse(mapFile));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The runner is read again under the lock, and the result is dropped if it has become
            // null since the start.
            synchronized (emojiFontLoader.lock) {
                CoroutineRunner coroutineRunner = emojiFontLoader.runner;
                if (coroutineRunner != null) {
                    coroutineRunner.onSuccess(emojiRepo);
                }
            }
            // Cleanup runs once on both the success path and the failure path.
            emojiFontLoader.cleanup();
            return;
        } catch (Throwable throwable) {
            synchronized (emojiFontLoader.lock) {
                CoroutineRunner coroutineRunner = emojiFontLoader.runner;
                if (coroutineRunner != null) {
                    coroutineRunner.onFailure(throwable);
                }
            }
            emojiFontLoader.cleanup();
            return;
        }
    }

    /**
     * Type 26 job: records the current network type on the shared country state and, for most
     * types, fills in the country, recomputes the label, reports one sample and starts a new
     * sampling window.
     */
    private final void refreshNetworkCountry() {
        RefreshTask refreshTask = (RefreshTask) this.target;
        CountryManager countryManager = (CountryManager) refreshTask.managerRef.get();
        // If the manager reference yields null, the job does nothing.
        if (countryManager != null) {
            int networkType = refreshTask.networkTypeProvider.getType();
            CountryState countryState = countryManager.state;
            synchronized (countryState) {
                int currentType = countryState.currentType;
                // Updates happen only while no type has been recorded yet (0) or the state is
                // active; otherwise the new type is ignored.
                if (currentType == 0 || countryState.active) {
                    // An unchanged type with a known country needs no work.
                    if (currentType == networkType && countryState.country != null) {
                        return;
                    }
                    countryState.currentType = networkType;
                    // Types 0, 1 and 8 are recorded but skip the country lookup, the label and the
                    // sample report.
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        if (countryState.country == null) {
                            Context context = countryState.context;
                            String tag = Strings.TAG;
                            String country;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            // The network country ISO code is used when a context, the telephony
                            // service and a non-empty code are all present; otherwise the default
                            // locale's country is used, upper-cased either way. The lookup runs
                            // only while country is still null.
                            if (context != null
                                    && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                country = CaseUtils.toUpperCase(networkCountryIso);
                            } else {
                                country = CaseUtils.toUpperCase(Locale.getDefault().getCountry());
                            }
                            countryState.country = country;
                        }
                        countryState.label = countryState.computeLabel(networkType);
                        long timeMillis = SystemClock.elapsedRealtime();
                        // The interval is reported only once earlier samples exist, and 0
                        // otherwise; for example, a lastSampleTime of 1000, now 4500 and
                        // sampleCount 2 report 3500.
                        countryState.reportSample(
                                countryState.sampleCount > 0 ? (int) (timeMillis - countryState.lastSampleTime) : 0,
                                countryState.rxBytes, countryState.label);
                        // Counters and the buffer are reset after the report, so the next window
                        // starts from zero, with the buffer index set back to -1.
                        countryState.lastSampleTime = timeMillis;
                        countryState.rxBytes = 0L;
                        countryState.rxPackets = 0L;
                        countryState.txBytes = 0L;
                        SampleBuffer sampleBuffer = countryState.buffer;
                        sampleBuffer.values.clear();
                        sampleBuffer.index = -1;
                        sampleBuffer.size = 0;
                        sampleBuffer.count = 0;
                        return;
                    }
                    return;
                }
            }
            return;
        }
    }

    /**
     * Dispatches on type; each case casts target, does one short job and returns.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((StateReleaser) this.target).release();
                return;
            case 1:
                {
                    // Layout is brought up to date before semantics changes are checked, so the
                    // check sees current nodes. The flag is cleared only if both steps finish
                    // without throwing.
                    SemanticsHost semanticsHost = (SemanticsHost) this.target;
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        semanticsHost.owner.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        semanticsHost.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    semanticsHost.needsSemanticsUpdate = false;
                    return;
                }
            case 2:
                {
                    // Runs only while content capture is enabled: it lays out, queues a disappear
                    // event for each id in changes that is no longer among the current ids, sends
                    // appear events from the root, processes the changes and clears pending state.
                    ContentCaptureHost contentCaptureHost = (ContentCaptureHost) this.target;
                    boolean enabled = contentCaptureHost.isEnabled();
                    SemanticsOwnerWrapper semanticsOwnerWrapper = contentCaptureHost.semanticsOwner;
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            semanticsOwnerWrapper.measureAndLayout(true);
                            IdHashTable changes = contentCaptureHost.changes;
                            int[] keys = changes.keys;
                            long[] control = changes.control;
                            // control holds one 64-bit word for each group of eight one-byte slot
                            // markers. The final word is never read here, and lastGroup is
                            // negative when fewer than two words exist, which skips the scan.
                            int lastGroup = control.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = control[group];
                                    // Only groups that may hold occupied slots are scanned.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // The last group scans 7 slots and every earlier group
                                        // scans 8; for example, with lastGroup 1, group 0 gives 8
                                        // - 0 = 8 and group 1 gives 8 - 1 = 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A marker below 128 (high bit clear) is an occupied
                                            // slot, and the low byte of word is always the marker
                                            // of the current slot.
                                            if ((0xffL & word) < 128L) {
                                                // Keys sit in the same order as the markers, so
                                                // group g, slot s is at index g * 8 + s.
                                                int id = keys[(group << 3) + slot];
                                                if (!contentCaptureHost.getCurrentIds().containsKey(id)) {
                                                    // Each disappear event also signals the channel;
                                                    // trySend returns at once instead of waiting for
                                                    // room.
                                                    contentCaptureHost.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureHost.sessionId, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                    contentCaptureHost.eventChannel.trySend(Unit.INSTANCE);
                                                }
                                            }
                                            // The shift brings the next slot's marker into the low
                                            // byte.
                                            word >>= 8;
                                        }
                                        // Only the last group has fewer than 8 slots, so this ends
                                        // the scan right after it.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // Appear events are sent from the root only after every disappear
                            // event has been queued.
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                contentCaptureHost.sendAppearEvents(semanticsOwnerWrapper.getSemanticsOwner().getRootNode(), contentCaptureHost.rootCache);
                            } finally {
                                Trace.endSection();
                            }
                            contentCaptureHost.processChanges(contentCaptureHost.getCurrentIds());
                            contentCaptureHost.clearPending();
                            contentCaptureHost.pending = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Finishes the current action mode if one exists; null means there is nothing
                    // to close.
                    ActionMode actionMode = ((ActionModeHost) this.target).actionMode;
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    return;
                }
            case 4:
                {
                    // Frame step for spring animations: it advances each animation, ends those
                    // that settle, compacts the list and posts another frame while any remain.
                    SpringRunner springRunner = (SpringRunner) ((SpringRunner) this.target).holder.value;
                    // uptimeMillis is the frame time written into each animation, while
                    // currentTime decides whether a delayed start has arrived.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ArrayList animations = springRunner.animations;
                    long currentTime = SystemClock.uptimeMillis();
                    for (int i = 0; i < animations.size(); i++) {
                        SpringAnimation springAnimation = (SpringAnimation) animations.get(i);
                        if (springAnimation != null) {
                            TimestampMap timestampMap = springRunner.timestamps;
                            Long startTime = (Long) timestampMap.get(springAnimation);
                            if (startTime != null) {
                                // An animation whose recorded start time is still in the future is
                                // skipped this frame; once that time passes, its entry is removed
                                // and it runs.
                                if (startTime >= currentTime) {
                                    continue;
                                }
                                timestampMap.remove(springAnimation);
                            }
                            long lastFrameTime = springAnimation.lastFrameTime;
                            // The first frame after a start only stamps the time and publishes the
                            // current value, without stepping the physics.
                            if (lastFrameTime == 0L) {
                                springAnimation.lastFrameTime = uptimeMillis;
                                springAnimation.update(springAnimation.value);
                            } else {
                                springAnimation.lastFrameTime = uptimeMillis;
                                float durationScale = SpringRunner.getInstance().durationScale;
                                // Elapsed time is divided by the shared duration scale, and a
                                // scale of 0 uses Integer.MAX_VALUE as the step length; for
                                // example, 32 ms at scale 2.0 steps 16 ms.
                                long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                                boolean pendingReset = springAnimation.pendingReset;
                                float pendingTarget = springAnimation.pendingTarget;
                                boolean finished;
                                // A pending reset jumps to the final position, applying any
                                // pending target first, and finishes the animation this frame.
                                if (pendingReset) {
                                    // Float.MAX_VALUE is the marker for no pending target.
                                    if (pendingTarget != Float.MAX_VALUE) {
                                        springAnimation.spring.finalPosition = pendingTarget;
                                        springAnimation.pendingTarget = Float.MAX_VALUE;
                                    }
                                    springAnimation.value = (float) springAnimation.spring.finalPosition;
                                    springAnimation.velocity = 0.0F;
                                    springAnimation.pendingReset = false;
                                    finished = true;
                                } else {
                                    SpringForce springForce = springAnimation.spring;
                                    float value = springAnimation.value;
                                    float velocity = springAnimation.velocity;
                                    float position;
                                    // A target that arrives mid-flight is split across the step:
                                    // the first half moves toward the old final position and the
                                    // second half toward the new one. An odd delta loses a
                                    // millisecond, so 17 gives two 8 ms steps.
                                    if (pendingTarget != Float.MAX_VALUE) {
                                        long halfDelta = deltaTime / 2L;
                                        SpringState computeState = springForce.computeState(value, velocity, halfDelta);
                                        SpringForce updatedSpring = springAnimation.spring;
                                        updatedSpring.finalPosition = springAnimation.pendingTarget;
                                        springAnimation.pendingTarget = Float.MAX_VALUE;
                                        SpringState computeState2 = updatedSpring.computeState(computeState.position, computeState.velocity, halfDelta);
                                        position = computeState2.position;
                                        springAnimation.value = position;
                                        springAnimation.velocity = computeState2.velocity;
                                    } else {
                                        SpringState computeState3 = springForce.computeState(value, velocity, deltaTime);
                                        position = computeState3.position;
                                        springAnimation.value = position;
                                        springAnimation.velocity = computeState3.velocity;
                                    }
                                    // The value is kept within the finite float range before the
                                    // settle test.
                                    float clamped = springAnimation.value = Math.min(springAnimation.value = Math.max(position, -3.4028235E38F), Float.MAX_VALUE);
                                    float currentVelocity = springAnimation.velocity;
                                    SpringForce currentSpring = springAnimation.spring;
                                    // The spring settles only when both its speed and its distance
                                    // to the final position are below their thresholds; it then
                                    // lands exactly on the final position with zero velocity.
                                    if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(clamped - (float) currentSpring.finalPosition) < currentSpring.positionThreshold)) {
                                        finished = false;
                                    } else {
                                        springAnimation.value = (float) springAnimation.spring.finalPosition;
                                        springAnimation.velocity = 0.0F;
                                        finished = true;
                                    }
                                }
                                // update receives the clamped value on every step, including the
                                // step that finishes the animation.
                                springAnimation.update(springAnimation.value = Math.max(springAnimation.value = Math.min(springAnimation.value, Float.MAX_VALUE), -3.4028235E38F));
                                // A finished animation is detached: marked inactive, its start
                                // entry dropped and its slot in the shared runner's list set to
                                // null rather than removed, which keeps list positions stable
                                // during the loop. needsCleanup requests compaction afterwards.
                                if (finished) {
                                    ArrayList endListeners = springAnimation.endListeners;
                                    springAnimation.active = false;
                                    SpringRunner springRunner2 = SpringRunner.getInstance();
                                    springRunner2.timestamps.remove(springAnimation);
                                    ArrayList runnerAnimations = springRunner2.animations;
                                    int indexOf = runnerAnimations.indexOf(springAnimation);
                                    if (indexOf >= 0) {
                                        runnerAnimations.set(indexOf, null);
                                        springRunner2.needsCleanup = true;
                                    }
                                    springAnimation.lastFrameTime = 0L;
                                    for (int j = 0; j < endListeners.size(); j++) {
                                        if (endListeners.get(j) != null) {
                                            ErrorHelpers.fail();
                                            return;
                                        }
                                    }
                                    for (int j = endListeners.size() - 1; j >= 0; j--) {
                                        if (endListeners.get(j) == null) {
                                            endListeners.remove(j);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Compaction walks backward, so a removal never shifts an entry that has not
                    // been visited yet.
                    if (springRunner.needsCleanup) {
                        for (int i = animations.size() - 1; i >= 0; i--) {
                            if (animations.get(i) == null) {
                                animations.remove(i);
                            }
                        }
                        // On Android 13 and later, the duration-scale listener is unregistered
                        // once no animations remain.
                        if (animations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ListenerHolder listenerHolder = springRunner.listenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) listenerHolder.listener);
                            listenerHolder.listener = null;
                        }
                        springRunner.needsCleanup = false;
                    }
                    // While animations remain, the runner posts its own callback for the next
                    // Choreographer frame, which keeps the loop going; an empty list stops it.
                    if (animations.size() > 0) {
                        ObjectHolder choreographerHolder = springRunner.choreographerHolder;
                        TaskRunnable callback = springRunner.callback;
                        ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackWrapper(callback));
                    }
                    return;
                }
            case 5:
                {
                    // Counts one arrival under the lock. Reaching exactly zero opens the
                    // countdown, and going below zero records an IllegalStateException as its
                    // failure; for example, a count of 1 opens it, and a count of 0 becomes -1 and
                    // fails. A closed countdown ignores the call.
                    Countdown countdown = (Countdown) this.target;
                    Object lock = countdown.lock;
                    synchronized (lock) {
                        if (!countdown.closed) {
                            long remaining = countdown.count -= 1L;
                            if (remaining <= 0L) {
                                if (remaining < 0L) {
                                    IllegalStateException ex = new IllegalStateException();
                                    // Taking the same lock again is allowed because Java monitors
                                    // are reentrant.
                                    synchronized (countdown.lock) {
                                        countdown.failure = ex;
                                    }
                                } else {
                                    countdown.open();
                                }
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    // Sends the player state update only while the state is enabled.
                    DelayedStateUpdate delayedStateUpdate = (DelayedStateUpdate) this.target;
                    if (delayedStateUpdate.state.enabled) {
                        delayedStateUpdate.owner.player.updateState(3, false);
                    }
                    return;
                }
            case 7:
                ((ReleaseTask) this.target).release();
                return;
            case 8:
                {
                    // Posts the error log entry only when running on the bound thread; on any
                    // other thread the job does nothing.
                    ThreadBound threadBound = (ThreadBound) this.target;
                    if (Thread.currentThread() == threadBound.thread) {
                        threadBound.post(-1, new ErrorLog((byte) 12));
                    }
                    return;
                }
            case 9:
                {
                    // Runs the held runnable at most once by clearing it afterwards; if run
                    // throws, the field stays set.
                    RunnableHolder runnableHolder = (RunnableHolder) this.target;
                    Runnable runnable = runnableHolder.runnable;
                    if (runnable != null) {
                        runnable.run();
                        runnableHolder.runnable = null;
                    }
                    return;
                }
            case 10:
                Sampler.sample((Sampler) this.target);
                return;
            case 11:
                {
                    // Sends event 1028 first and releases the listeners afterwards, so the event
                    // is dispatched while they are still registered.
                    PlaybackAnalytics analytics = (PlaybackAnalytics) this.target;
                    analytics.sendEvent(analytics.generateEventTime(), 1028, new EventCallback((byte) 14));
                    analytics.listeners.release();
                    return;
                }
            case 12:
                {
                    // Marks the player stalled once elapsed reaches 300000 and restarts the count;
                    // 300000 triggers, 299999 does not.
                    TimeoutChecker timeoutChecker = (TimeoutChecker) this.target;
                    if (timeoutChecker.elapsed >= 300000L) {
                        ((PlayerImpl) timeoutChecker.holder.value).stalled = true;
                        timeoutChecker.elapsed = 0L;
                    }
                    return;
                }
            case 13:
                {
                    // The removed flag makes the release and the removal from the owner's active
                    // set happen at most once; a null releasable is still removed from the set.
                    PendingRemoval pendingRemoval = (PendingRemoval) this.target;
                    if (!pendingRemoval.removed) {
                        Releasable releasable = pendingRemoval.releasable;
                        if (releasable != null) {
                            releasable.release(pendingRemoval.value);
                        }
                        pendingRemoval.owner.active.remove(pendingRemoval);
                        pendingRemoval.removed = true;
                    }
                    return;
                }
            case 14:
                ((Sink) this.target).complete(null);
                return;
            case 15:
                {
                    // Message 10 goes to the host only when the config flag is set, the API level
                    // is 32 or later, the media holder is active and a host exists.
                    SurfaceTracker surfaceTracker = (SurfaceTracker) this.target;
                    if (surfaceTracker.config.enabledFlag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                        MediaHolder mediaHolder = surfaceTracker.mediaHolder;
                        if (mediaHolder != null && mediaHolder.active) {
                            PlayerHost playerHost = surfaceTracker.host;
                            if (playerHost != null) {
                                playerHost.messageQueue.obtainMessage(10, null).sendToTarget();
                            }
                        }
                    }
                    return;
                }
            case 16:
                ((BufferFlusher) this.target).buffer.flush();
                return;
            case 17:
                {
                    // Generates a fresh audio session id and compares it with the id tracked for
                    // the calling looper. On a change it stores the new id, posts a session event
                    // to the release pool and puts message 40 at the front of the host's queue.
                    AudioSession audioSession = (AudioSession) this.target;
                    SessionIdTracker sessionIdTracker = audioSession.sessionIdTracker;
                    Context context = audioSession.context;
                    String tag = Strings.TAG;
                    int generateAudioSessionId = Tasks.getAudioManager(context).generateAudioSessionId();
                    // -1 is the error result of generateAudioSessionId and is treated as 0.
                    if (generateAudioSessionId == -1) {
                        generateAudioSessionId = 0;
                    }
                    Looper myLooper = Looper.myLooper();
                    Object currentId;
                    // The calling thread must belong to one of the two pools; checkState enforces
                    // this when the release pool's looper does not match.
                    if (myLooper == ((MessagePool) sessionIdTracker.releasePool).handler.getLooper()) {
                        currentId = sessionIdTracker.playbackSessionId;
                    } else {
                        Flows.checkState(myLooper == ((MessagePool) sessionIdTracker.playbackPool).handler.getLooper());
                        currentId = sessionIdTracker.currentSessionId;
                    }
                    if (((Integer) currentId).intValue() != generateAudioSessionId) {
                        Integer sessionId = (Integer) (sessionIdTracker.currentSessionId = generateAudioSessionId);
                        SessionEvent sessionEvent = new SessionEvent(sessionIdTracker, sessionId, (byte) 0);
                        MessagePool releasePool = (MessagePool) sessionIdTracker.releasePool;
                        // The event is posted only while the release pool's thread is still alive.
                        if (releasePool.handler.getLooper().getThread().isAlive()) {
                            releasePool.post(sessionEvent);
                        }
                        MessagePool messageQueue = audioSession.host.messageQueue;
                        PooledMessage pooledMessage = messageQueue.obtainMessageWithArgs(40, generateAudioSessionId, 0);
                        Handler handler = messageQueue.handler;
                        Message message = pooledMessage.message;
                        // Sending to the front of the queue lets the new id be handled before
                        // queued work; the pooled wrapper is recycled only after the message has
                        // been sent.
                        handler.sendMessageAtFrontOfQueue(message);
                        pooledMessage.recycle();
                    }
                    return;
                }
            case 18:
                {
                    PlaybackAnalytics analytics = ((PlayerHost) this.target).analyticsCollector;
                    analytics.sendEvent(analytics.generateEventTime(), 1034, new EventCallback((byte) 8));
                    return;
                }
            case 19:
                {
                    // Delivers the message on the calling thread. notifyDone(true) runs even if
                    // the handler throws, and an ExoPlaybackException is logged and rethrown
                    // unchecked.
                    PlayerMessage playerMessage = (PlayerMessage) this.target;
                    try {
                        synchronized (playerMessage) {
                        }
                        try {
                            playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                        } finally {
                            playerMessage.notifyDone(true);
                        }
                        return;
                    } catch (ExoPlaybackException e) {
                        CollectionUtils.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                        throw new RuntimeException(e);
                    }
                }
            case 20:
                loadEmojiFont();
                return;
            case 21:
                ((Releaser) this.target).release();
                return;
            case 22:
                ((Canceller) this.target).cancel();
                return;
            case 23:
                ((Refresher) this.target).refresh();
                return;
            case 24:
                ((Runnable) this.target).run();
                return;
            case 25:
                synchronized (((MediaLibraryService) this.target).l) {
                }
                return;
            case 26:
                refreshNetworkCountry();
                return;
            case 27:
                ((Counter) this.target).count--;
                return;
            case 28:
                {
                    // Dispatches ON_PAUSE when minutes is 0, then ON_STOP when hours is 0 and
                    // running is set. Setting running first lets a single run send both events,
                    // and running set by an earlier run allows ON_STOP alone.
                    TickerController tickerController = (TickerController) this.target;
                    LifecycleDispatcher lifecycleDispatcher = tickerController.dispatcher;
                    if (tickerController.minutes == 0) {
                        tickerController.running = true;
                        lifecycleDispatcher.dispatch(LifecycleEvent.ON_PAUSE);
                    }
                    if (tickerController.hours == 0 && tickerController.running) {
                        lifecycleDispatcher.dispatch(LifecycleEvent.ON_STOP);
                        tickerController.visible = true;
                    }
                    return;
                }
            default:
                // Every type outside 0 to 28 shuts down the target through ShutdownHelper.
                ShutdownHelper.shutdown((ShutdownHelper) this.target);
                return;
        }
    }
}
