/*
 * Records which station is current and whether it is playing, starting or failed to start, plus
 * the current track title. stateFor gives each list row its own view of that record. Being a value
 * type, equality, hashing and text form cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StationListPlaybackState {
    public final Long stationId;
    public final boolean playing;
    public final boolean starting;
    public final boolean startError;
    public final String trackTitle;

    public StationListPlaybackState(Long stationId, boolean playing, boolean starting, boolean startError, String trackTitle) {
        this.stationId = stationId;
        this.playing = playing;
        this.starting = starting;
        this.startError = startError;
        this.trackTitle = trackTitle;
    }

    /**
     * Every flag is false and the title null unless stationId matches the current id, and a null
     * current id matches nothing. The title is passed only while playing, so a station that is
     * only starting gets no title.
     */
    public final StationItemState stateFor(long stationId) {
        Long current = this.stationId;
        boolean isCurrent = current != null && current.longValue() == stationId;
        boolean isPlaying = isCurrent && this.playing;
        return new StationItemState(isCurrent, isPlaying, isCurrent && this.starting, isCurrent && this.startError, isPlaying ? this.trackTitle : null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StationListPlaybackState)) {
            return false;
        }
        StationListPlaybackState o = (StationListPlaybackState) other;
        return Intrinsics.areEqual(this.stationId, o.stationId) && this.playing == o.playing && this.starting == o.starting && this.startError == o.startError && Intrinsics.areEqual(this.trackTitle, o.trackTitle);
    }

    @Override
    public final int hashCode() {
        Long current = this.stationId;
        // Folds the fields with multiplier 31: a null id counts as 0, each boolean is combined in
        // turn, and the title's hash, or 0 for null, is added last.
        int result = CodeHelpers.mixBoolean(CodeHelpers.mixBoolean(CodeHelpers.mixBoolean((current == null ? 0 : current.hashCode()) * 31, 31, this.playing), 31, this.starting), 31, this.startError);
        String title = this.trackTitle;
        return result + (title != null ? title.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output labels are currentPlayingStationId, isPlaying, isStarting and isStartError
        // rather than the field names, so anything matching this text must use those labels.
        StringBuilder sb = new StringBuilder("StationListPlaybackState(currentPlayingStationId=");
        sb.append(this.stationId);
        sb.append(", isPlaying=");
        sb.append(this.playing);
        sb.append(", isStarting=");
        sb.append(this.starting);
        sb.append(", isStartError=");
        sb.append(this.startError);
        sb.append(", trackTitle=");
        return CodeHelpers.concat(sb, this.trackTitle, ")");
    }
}
