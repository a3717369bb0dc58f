/*
 * Packs many small callbacks into one class. Each instance holds a kind byte and a payload, and
 * the interface methods cast the payload to what that kind needs. onConnect applies a connection
 * result, a position update or a new session activity to controller state. onResult feeds load
 * statistics or player events to listeners. Other methods schedule ticks, map values, build track
 * lists, clamp frame indices and drive rendering. The convenience constructors fix the kind for
 * the payload they take, and methods without a switch ignore the kind and cast the payload
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;

import com.galnevia.ui.AlarmActivity;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.dispatch.CallContext;
import unnamed.dispatch.CollectionUtils;
import unnamed.dispatch.CommandButton;
import unnamed.dispatch.ConnectionState;
import unnamed.dispatch.ControllerBackend;
import unnamed.dispatch.ControllerCallback;
import unnamed.dispatch.DatabaseWriter;
import unnamed.dispatch.DeviceInfo;
import unnamed.dispatch.EmitTarget;
import unnamed.dispatch.EmptyResult;
import unnamed.dispatch.EntryTransform;
import unnamed.dispatch.EventSink;
import unnamed.dispatch.EventTime;
import unnamed.dispatch.Flows;
import unnamed.dispatch.FrameClamp;
import unnamed.dispatch.FrameIndex;
import unnamed.dispatch.ImmutableList;
import unnamed.dispatch.ItemSpec;
import unnamed.dispatch.ItemTemplate;
import unnamed.dispatch.ListBuilder;
import unnamed.dispatch.ListenerWrapper;
import unnamed.dispatch.LoadEventInfo;
import unnamed.dispatch.LoadInfo;
import unnamed.dispatch.LoadStats;
import unnamed.dispatch.MapBuilder;
import unnamed.dispatch.Mapper;
import unnamed.dispatch.MathUtil;
import unnamed.dispatch.PlaybackParams;
import unnamed.dispatch.PlaybackState2;
import unnamed.dispatch.PlaybackTask;
import unnamed.dispatch.PlayerCommands;
import unnamed.dispatch.PlayerHolder;
import unnamed.dispatch.PlayerListener;
import unnamed.dispatch.PositionCalculator;
import unnamed.dispatch.PositionChecks;
import unnamed.dispatch.PositionInfo;
import unnamed.dispatch.RemoteSession;
import unnamed.dispatch.RenderHelper;
import unnamed.dispatch.RenderOptions;
import unnamed.dispatch.Renderer;
import unnamed.dispatch.SessionCallback;
import unnamed.dispatch.SessionCommand;
import unnamed.dispatch.SessionStub;
import unnamed.dispatch.SessionToken;
import unnamed.dispatch.StatsCollector;
import unnamed.dispatch.StatsListener;
import unnamed.dispatch.Tasks;
import unnamed.dispatch.TickCommand;
import unnamed.dispatch.TickDispatcher;
import unnamed.dispatch.TickSource;
import unnamed.dispatch.TokenImpl;
import unnamed.dispatch.TrackEvent;
import unnamed.dispatch.TrackFactory;
import unnamed.dispatch.TrackGroup;
import unnamed.dispatch.TrackInfo;
import unnamed.dispatch.TrackList;
import unnamed.dispatch.TrackParameters;
import unnamed.dispatch.ValueSnapshot;
import unnamed.dispatch.ValueSource;

public final class SessionEventDispatcher implements PlaybackTask, ResultCallback, TrackFactory, TickDispatcher, FrameClamp, ValueSource, EntryTransform, SessionStub, RemoteResultCallback, SessionCallback, EmitTarget {
    /**
     * Chooses the branch in methods that switch on it; unmatched values fall to that method's
     * default.
     */
    public final byte kind;
    /**
     * Cast in each method to the type its kind expects; a mismatch fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Kind 24; notifyResult later sends this error.
     */
    public SessionEventDispatcher(SessionCommand error) {
        kind = 24;
        Bundle bundle = Bundle.EMPTY;
        payload = error;
    }

    @Override
    public void onConnect(PlaybackState2 state) {
        switch (this.kind) {
            // Case 21 applies a connection result, and a second result for the same state is
            // refused by releasing the controller backend.
            case 21: {
                ConnectionState connection = (ConnectionState) payload;
                RemoteSession sessionBinder = connection.binder;
                SessionToken sessionInfo = state.sessionToken;
                ControllerBackend backend = state.controller;

                // A session binder that is already set means a result was already applied.
                if (state.sessionBinder != null) {
                    CollectionUtils.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    backend.release();
                } else {
                    ImmutableList playerInfoList = connection.buttons;
                    Bundle connectionHints = connection.sessionExtras;

                    state.sessionBinder = sessionBinder;
                    state.playerInfo = connection.playerInfo;
                    state.sessionActivity = connection.sessionActivity;
                    state.sessionCommands = connection.sessionCommands;
                    state.commandsFromSession = connection.commandsFromSession;
                    state.commandsFromPlayer = connection.commandsFromPlayer;
                    // Available commands are the intersection of the session's and the player's
                    // commands, stored before the layouts use them.
                    PlayerCommands playerCommands = state.intersectedCommands = state.intersectCommands(state.commandsFromSession, state.commandsFromPlayer);

                    ImmutableList tracks = state.customLayout = connection.customLayout;
                    state.commandButtons = connection.commandButtons;
                    // The resolved layout is built first because filtering takes it as input
                    // together with the custom layout and the interface version.
                    state.resolvedLayout = PlaybackState2.resolveLayout(state.commandButtons, tracks, state.sessionCommands, playerCommands, connectionHints);
                    state.filteredLayout = PlaybackState2.filterLayout(state.resolvedLayout, state.customLayout, connection.sessionExtras, state.sessionCommands, state.intersectedCommands, connection.interfaceVersion);

                    MapBuilder events = new MapBuilder(4);
                    // Only buttons whose command has code 0 are keyed by action; a button with a
                    // null command or another code is left out.
                    for (int i = 0; i < playerInfoList.size(); i++) {
                        CommandButton info = (CommandButton) playerInfoList.get(i);
                        SessionCommand sessionCommand = info.command;

                        if (sessionCommand != null && sessionCommand.code == 0) events.put(sessionCommand.action, info);
                    }

                    events.build(true);

                    MediaSession.Token token = connection.platformToken;

                    // Falls back to the session token's platform token when the connection carries
                    // none; with neither, no platform controller is made.
                    if (token == null) token = sessionInfo.impl.platformToken;

                    if (token != null) state.platformController = new MediaController(state.context, token);

                    try {
                        // Registers for the remote binder's death. If the binder is already dead,
                        // the RemoteException releases the backend and returns before the
                        // connected token is set.
                        sessionBinder.asBinder().linkToDeath(state.deathRecipient, 0);
                    } catch (RemoteException e) {
                        backend.release();
                        return;
                    }

                    TokenImpl impl = sessionInfo.impl;
                    // The connected token takes uid and package name from the original token, and
                    // version, binder and extras from the connection.
                    state.connectedToken = new SessionToken(impl.uid, connection.libraryVersion, connection.interfaceVersion, impl.packageName, connection.binder, connection.tokenExtras, token, connection.connectionExtras);
                    state.sessionExtras = connectionHints;

                    backend.getClass();
                    boolean b = true;
                    // Must run on the backend handler's thread, and only once per backend:
                    // connected must still be false here before it is set.
                    Flows.checkState(Looper.myLooper() == backend.handler.getLooper());
                    if (backend.connected != true) b = false;
                    Flows.checkState(!b);
                    backend.connected = true;
                    ListenerWrapper callback = backend.listenerWrapper;
                    // Marks the listener wrapper ready and attaches a backend that was waiting on
                    // it, if there is one.
                    callback.ready = true;
                    ControllerBackend pendingBackend = callback.pending;

                    if (pendingBackend != null) callback.attach(pendingBackend);
                }
                break;
            }
            // Case 22 takes position info only while connected and with no pending sequences.
            case 22: {
                PositionInfo positionInfo = (PositionInfo) payload;
                if (state.isConnected() && state.pendingSequences.isEmpty()) {
                    PositionInfo oldPositionInfo = state.playerInfo.positionInfo;
                    // Requires a strictly newer timestamp for the same item. With an old timestamp
                    // of 100, a new one of 100 changes nothing while 101 replaces the info.
                    if (oldPositionInfo.timestamp < positionInfo.timestamp && PositionChecks.isSameItem(positionInfo, oldPositionInfo))
                        state.playerInfo = state.playerInfo.withPositionInfo(positionInfo);
                }
                break;
            }
            // Any other kind treats the payload as the session activity intent and stores it only
            // when connected and different; an equal intent changes nothing.
            default: {
                PendingIntent pendingIntent = (PendingIntent) payload;
                if (state.isConnected() && !Objects.equals(state.sessionActivity, pendingIntent)) {
                    state.sessionActivity = pendingIntent;
                    ControllerBackend backend = state.controller;
                    backend.getClass();
                    // Checks that this runs on the backend handler's thread.
                    Flows.checkState(Looper.myLooper() == backend.handler.getLooper());
                    // getClass acts as a null check on the listener.
                    backend.listener.getClass();
                }
            }
        }
    }

    @Override
    public void onResult(Object o) {
        switch (kind) {
            // Case 4 adds the payload's byte count and load time to the collector's running
            // totals.
            case 4: {
                LoadStats stats = (LoadStats) payload;
                StatsCollector collector = (StatsCollector) (StatsListener) o;

                collector.totalBytes += stats.bytes;
                collector.totalLoadTime += stats.loadTime;
                break;
            }
            case 5: {
                StatsCollector collector = (StatsCollector) (StatsListener) o;
                collector.getClass();
                // Case 5 records the load's track type; the getClass call above fails fast on a
                // null collector.
                collector.lastTrackType = ((LoadInfo) payload).trackType;
                break;
            }
            case 6: {
                StatsListener listener = (StatsListener) o;
                // Case 6 only checks that the listener is non-null.
                listener.getClass();
                break;
            }
            case 9: {
                PlayerListener listener = (PlayerListener) o;
                listener.onDeviceInfo(((DeviceInfo) payload));
                break;
            }
            case 10: {
                PlayerListener listener = (PlayerListener) o;
                // Case 10 reads the volume from the held player when dispatched, not when the
                // dispatcher was built.
                listener.onVolume(((PlayerHolder) payload).player.volume);
                break;
            }
            case 11: {
                PlayerListener listener = (PlayerListener) o;
                listener.onParameters(((PlaybackParams) payload));
                break;
            }
            default: {
                PlayerListener listener = (PlayerListener) o;
                // The default case treats the payload as a cue list.
                listener.onCues((List) payload);
            }
        }
    }

    @Override
    public void dispatchTick(long startMs, TickCommand command) {
        // The start time and command go straight to the scheduler, together with the payload's
        // executor.
        Tasks.schedule(startMs, command, ((TickSource) payload).executor);
    }

    @Override
    public Object apply(Object o, Object o2) {
        // Both branches apply the mapper to the second argument and ignore the first.
        switch (kind) {
            case 18: {
                Mapper functions = ((Mapper) payload);
                return functions.apply(o2);
            }
            default: {
                Mapper functions = ((Mapper) payload);
                return functions.apply(o2);
            }
        }
    }

    @Override
    public void accept2(Object o) {
        switch (kind) {
            case 0: {
                // Case 0 reads the writer from the mutable state on every call, so the value goes
                // to the current writer.
                DatabaseWriter databaseWriter = (DatabaseWriter) ((MutableState) payload).getValue();
                databaseWriter.invoke(o);
                break;
            }
            default: {
                AlarmActivity alarmActivity = (AlarmActivity) payload;

                ActivityResult result = (ActivityResult) o;
                // Any result but RESULT_OK leaves the counter unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) alarmActivity.launchTag.setIntValue((alarmActivity.launchTag.getIntValue()) + 1);
            }
        }
    }

    @Override
    public long clampFrame(long newFrame) {
        FrameIndex media3Format = (FrameIndex) payload;
        // Scales by sampleRate / 1000000 with truncation and clamps to the sample range. With
        // newFrame 500000 and rate 48000 this gives 24000, which becomes 9999 when sampleCount is
        // 10000. A negative result becomes 0.
        return MathUtil.constrain(newFrame * media3Format.sampleRate / 1000000L, 0, media3Format.sampleCount - 1);
    }

    @Override
    public void notifyResult(ControllerCallback callback, int id) throws RemoteException {
        SessionCommand error = (SessionCommand) payload;
        Bundle bundle = Bundle.EMPTY;

        // Sends the stored error under the request id; a RemoteException from the callback
        // propagates to the caller.
        callback.send(id, error);
    }

    @Override
    public ValueSnapshot currentValue() {
        PositionCalculator defaultDrmSessionManagerProvider = (PositionCalculator) payload;
        // Delegates to the source held by the payload and returns its current snapshot.
        return ((ValueSource) defaultDrmSessionManagerProvider.source).currentValue();
    }

    @Override
    public TrackList createTracks(int mappedTrackInfo, TrackGroup trackGroupArray, int[] rendererSupport) {
        TrackParameters media3Format = (TrackParameters) payload;

        ListBuilder builder = ImmutableList.builder();
        // Builds one TrackInfo per group index, each given rendererSupport at the same index, so
        // that array must be at least as long as the groups.
        for (int i = 0; i < trackGroupArray.length; i++) {
            builder.add(new TrackInfo(mappedTrackInfo, trackGroupArray, i, media3Format, rendererSupport[i]));
        }
        return builder.build();
    }

    @Override
    public void emit(TrackEvent type, CallContext emitter) {
        EventSink bits = (EventSink) payload;

        // The calling context is ignored; only the event type reaches the sink.
        bits.accept(type);
    }

    @Override
    public Object dispatchMerge(Renderer scope, CallContext callback, int value) {
        switch (kind) {
            // Case 25 renders a single item from the template with the given context.
            case 25: {
                ItemTemplate template = (ItemTemplate) payload;
                return scope.renderItem(callback, template);
            }
            case 26: {
                EmptyResult unit = EmptyResult.INSTANCE;

                EmitTarget emitTarget = (EmitTarget) payload;

                // Case 26 does nothing when the renderer is already skipping. Otherwise it marks
                // skipping, emits to the renderer's target and finishes with options built from 0.
                // Both paths return the empty result.
                if (!scope.isSkipping()) {
                    scope.skip();

                    emitTarget.emit(scope.target, callback);
                    RenderHelper.finish(scope, callback, value, new RenderOptions(0));
                }

                return unit;
            }
            default: {
                ItemSpec spec = (ItemSpec) payload;
                // The default wraps the spec in a one-element list; -1 and the long constant are
                // passed as they are.
                return scope.renderAll(callback, ImmutableList.of(spec), -1, -9223372036854775807L);
            }
        }
    }

    /**
     * Kind 4 keeps only the load statistics; the event time is dropped.
     */
    public SessionEventDispatcher(EventTime type, LoadStats bits) {
        kind = 4;
        payload = bits;
    }

    /**
     * Kind 5 keeps only the load info; the other arguments are discarded.
     */
    public SessionEventDispatcher(EventTime adEntry, LoadEventInfo entry, LoadInfo action, IOException error, boolean durationMillis) {
        kind = 5;
        payload = action;
    }

    /**
     * Kind 6 keeps only the action object.
     */
    public SessionEventDispatcher(EventTime adEntry, Object action, long durationMs) {
        kind = 6;
        payload = action;
    }

    /**
     * Kind 23 keeps only the intent, which falls to onConnect's default case as the session
     * activity.
     */
    public SessionEventDispatcher(int keyMetaState, PendingIntent keyEvent) {
        kind = 23;
        payload = keyEvent;
    }

    /**
     * General form that pairs any kind with any payload, as the branches for kinds such as 0, 21
     * and 25 need.
     */
    public SessionEventDispatcher(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
