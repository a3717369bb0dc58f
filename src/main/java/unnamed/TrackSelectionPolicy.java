/*
 * Contract for a selection of tracks within one track group. Callers feed it playback position,
 * buffered data and queued chunks through update, then read back the chosen index, format, reason
 * and data. Indices can be blacklisted for a time. Playback start and stop hooks do nothing by
 * default, and shouldCancelLoad never cancels unless overridden.
 */
package unnamed;

import java.util.List;

public interface TrackSelectionPolicy {
    void enable(boolean enabled);

    boolean blacklist(int index, long durationMs);

    int getIndexInTrackGroup(int index);

    int indexOf(int value);

    boolean isBlacklisted(int index, long nowMs);

    void setPlaybackSpeed(float speed);

    void update(long playbackPositionUs, long bufferedDurationUs, long queueDurationUs, List chunks, ChunkCursor[] iterators);

    TrackGroupInfo getTrackGroup();

    FormatDescriptor getFormat(int index);

    FormatDescriptor getSelectedFormat();

    int getSelectedIndexInTrackGroup();

    int getSelectedIndex();

    int getSelectionReason();

    Object getSelectionData();

    int evaluateQueueSize(long playbackPositionUs, List queue);

    int length();

    void disable();

    default void onPlaybackStarted() {
    }

    default void onPlaybackStopped() {
    }

    void onDiscontinuity();

    default boolean shouldCancelLoad(long positionUs, LoadChunk chunk, List chunks) {
        return false;
    }

    void reset();
}
