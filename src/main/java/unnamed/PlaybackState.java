/*
 * Value object for what is playing: a station name that may be null, a stream URL and a playing
 * flag, with equality and hashing over all three.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackState {

    public final String stationName;

    public final String streamUrl;

    public final boolean isPlaying;

    public PlaybackState(String str, String str2, boolean z) {
        this.stationName = str;
        this.streamUrl = str2;
        this.isPlaying = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlaybackState) {
            PlaybackState playbackState = (PlaybackState) obj;
            // stationName is compared null-safely, but streamUrl.equals is called directly, so
            // streamUrl must be non-null here or a NullPointerException is thrown.
            if (Intrinsics.areEqual(this.stationName, playbackState.stationName) && this.streamUrl.equals(playbackState.streamUrl) && this.isPlaying == playbackState.isPlaying) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.stationName;
        // A null stationName hashes as 0, which keeps hashCode in step with the null-safe
        // comparison in equals.
        return Boolean.hashCode(this.isPlaying) + StringHelpers.hashWith((str == null ? 0 : str.hashCode()) * 31, 31, this.streamUrl);
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithStrings("State(stationName=", this.stationName, ", streamUrl=", this.streamUrl, ", isPlaying=")
                .append(this.isPlaying).append(")").toString();
    }
}
