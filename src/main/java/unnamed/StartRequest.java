/*
 * Value object holding a station name, which may be null, and a stream URL, with equality, hashing
 * and text built from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StartRequest {
    public final String stationName;
    public final String streamUrl;

    public StartRequest(String stationName, String streamUrl) {
        this.stationName = stationName;
        this.streamUrl = streamUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartRequest)) {
            return false;
        }
        StartRequest info = (StartRequest)other;
        return Intrinsics.areEqual(this.stationName, info.stationName) && this.streamUrl.equals(info.streamUrl);
    }

    @Override
    public final int hashCode() {
        String name = this.stationName;
        // A null name contributes 0, so the hash is then just streamUrl.hashCode(). streamUrl must
        // be non-null here and in equals, where it is dereferenced directly.
        return (name == null ? 0 : name.hashCode()) * 31 + this.streamUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "Start(stationName=" + this.stationName + ", streamUrl=" + this.streamUrl + ")";
    }
}
