/*
 * Wraps a player so that play and seek requests are filtered before they reach it. Each play or
 * seek request goes through guardPlayback, which drops repeats and incomplete entries and
 * otherwise runs a task object. The static super* helpers give those tasks access to the
 * superclass implementations. Previous and next are resolved through StationNavigator in a task
 * launched on the service scope. Seeking acts on the service's timeshift, and four extra command
 * ids are always advertised.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.galnevia.ui.RadioPlaybackService;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GuardedPlayer extends PlayerWrapper {
    public final RadioPlaybackService service;

    public GuardedPlayer(Player player, RadioPlaybackService radioPlaybackService) {
        super(player);
        this.service = radioPlaybackService;
    }

    // Let the task classes reach the superclass behaviour.
    public static final void superPlayStationFromQueue(GuardedPlayer player, MediaItem item) {
        player.callSuperPlayStationFromQueue(item);
    }

    public static final void superSeekToStation(GuardedPlayer player, MediaItem item, long position) {
        player.callSuperSeekToStation(item, position);
    }

    public static final void superPlayStation(GuardedPlayer player, MediaItem item) {
        player.callSuperPlayStation(item);
    }

    @Override
    public void addMediaItem(MediaItem uid) {
        // getClass throws on a null entry before any guard runs.
        uid.getClass();
        guardPlayback(Collections.singletonList(uid), new MediaEntryTask(this, uid, (byte) 0));
    }

    @Override
    public void setMediaItem(MediaItem uid) {
        uid.getClass();
        guardPlayback(Collections.singletonList(uid), new MediaEntryTask(this, uid, (byte) 1));
    }

    @Override
    public void setMediaItems(List media) {
        media.getClass();
        guardPlayback(media, new ListTask(this, media, (byte) 10));
    }

    @Override
    public void setMediaItems(List media, int startIndex, long startPosition) {
        media.getClass();
        guardPlayback(media, new PlayListAtTask(this, media, startIndex, startPosition));
    }

    /**
     * Runs playFunction only when every check passes; any failing check returns silently without
     * an error. A null station id from stationIdOf skips the repeat checks but not the empty and
     * playback-info checks.
     */
    public final void guardPlayback(List media, Function0 playFunction) {
        media.getClass();
        RadioPlaybackService radioPlaybackService = this.service;
        String uid = radioPlaybackService.stationIdOf(media);
        if (uid != null) {
            StationInfo currentTransportStation = radioPlaybackService.playbackState.currentStation;
            // Requesting the station that is already current, or one the service reports as
            // active, does nothing, so playback is not restarted.
            if (Objects.equals(currentTransportStation != null ? currentTransportStation.id : null, uid)) {
                return;
            }
            if (radioPlaybackService.isStationActive(uid)) {
                return;
            }
        }
        if (media.isEmpty()) {
            return;
        }
        // Every entry must carry playback info before playing.
        Iterator iterator = media.iterator();
        while (iterator.hasNext()) {
            if (((MediaItem) iterator.next()).localConfiguration == null) {
                return;
            }
        }
        playFunction.invoke();
    }

    @Override
    public void seekForward() {
        RadioPlaybackService radioPlaybackService = this.service;
        Timeshift timeshift = radioPlaybackService.timeshift;
        // The timeshift must be initialized before seeking; otherwise an uninitialized-property
        // error is thrown.
        if (timeshift == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeshift");
            throw null;
        }
        long windowMs = timeshift.windowLength();
        long duration = windowMs;
        long bufferedMs = timeshift.bufferedOffset;
        long systemTimeMs = System.currentTimeMillis();
        long coercedMs = windowMs;
        long startTimeMs = timeshift.startedAt;
        // maxMs is the time since the timeshift started plus the buffered offset. The remaining
        // window is clamped to 0 through the window length, and 5000 ms is added. Example: window
        // 60000 ms, started 20000 ms ago, buffered 0 gives 60000 - 20000 = 40000, so positionFor
        // receives 45000.
        long maxMs = systemTimeMs - startTimeMs + bufferedMs;
        long weMaxMs = RangesKt.coerceIn(duration - maxMs, 0L, coercedMs);
        long forwardMs = 5000 + weMaxMs;
        radioPlaybackService.applyPosition(timeshift.positionFor(forwardMs));
    }

    @Override
    public void seekToPrevious() {
        // The reference names StationNavigator.previous by its signature; StationSwitchTask
        // receives it and is launched on the service scope.
        BoundFunctionReference reference = new BoundFunctionReference(2, StationNavigator.INSTANCE, StationNavigator.class, "previous", "previous(Ljava/util/List;Ljava/lang/String;)Lcom/galnevia/data/RadioStation;", 0, (byte) 4);
        RadioPlaybackService radioPlaybackService = this.service;
        BuildersKt.launch(radioPlaybackService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationSwitchTask(radioPlaybackService, reference, null));
    }

    @Override
    public void seekToNext() {
        // Same as playPrevious, but with StationNavigator.next.
        BoundFunctionReference reference = new BoundFunctionReference(2, StationNavigator.INSTANCE, StationNavigator.class, "next", "next(Ljava/util/List;Ljava/lang/String;)Lcom/galnevia/data/RadioStation;", 0, (byte) 3);
        RadioPlaybackService radioPlaybackService = this.service;
        BuildersKt.launch(radioPlaybackService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StationSwitchTask(radioPlaybackService, reference, null));
    }

    @Override
    public void setMediaItem(MediaItem radioUid, long position) {
        radioUid.getClass();
        guardPlayback(Collections.singletonList(radioUid), new SeekTask(this, radioUid, position));
    }

    @Override
    public void seekBack() {
        RadioPlaybackService radioPlaybackService = this.service;
        Timeshift timeshift = radioPlaybackService.timeshift;
        if (timeshift == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeshift");
            throw null;
        }
        // Restarting the timeshift asks for position 0.
        radioPlaybackService.applyPosition(timeshift.positionFor(0L));
    }

    @Override
    public boolean isCommandAvailable(int command) {
        // These four ids are reported as available whatever the wrapped player says, matching the
        // ids that getAvailableCommands adds.
        if (command == 11 || command == 12 || command == 9 || command == 7) {
            return true;
        }
        return getWrappedPlayer().isCommandAvailable(command);
    }

    @Override
    public Player.Commands getAvailableCommands() {
        Player.Commands existingCommands = getWrappedPlayer().getAvailableCommands();
        existingCommands.getClass();
        // The player's command set is copied into a builder and extended, so the ids accepted in
        // isCommandAvailable also appear in the advertised set.
        Player.Commands.Builder flags = existingCommands.buildUpon();
        flags.add(11);
        flags.add(12);
        flags.add(9);
        flags.add(7);
        return flags.build();
    }

    /**
     * Private bridges called by the static helpers; they invoke the PlayerWrapper implementation
     * directly, bypassing this class's guards.
     */
    private void callSuperPlayStationFromQueue(MediaItem item) {
        super.addMediaItem(item);
    }

    private void callSuperSeekToStation(MediaItem item, long position) {
        super.setMediaItem(item, position);
    }

    private void callSuperPlayStation(MediaItem item) {
        super.setMediaItem(item);
    }
}
