/*
 * Holds a station name and its stream URL by value: equals matches another PlaybackActionResult
 * only when both fields are equal by Intrinsics.areEqual, which also treats two nulls as equal.
 */
package com.galnevia.appfunctions;

import unnamed.StringFormat;
import kotlin.jvm.internal.Intrinsics;

/**
 * 电台 AppFunction 回给调用方的播放结果：命中的电台名与其流地址。
 */
public final class PlaybackActionResult {
    public final String stationName;
    public final String streamUrl;

    public PlaybackActionResult(String stationName,
                                String streamUrl) {
        this.stationName = stationName;
        this.streamUrl = streamUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackActionResult)) {
            return false;
        }
        PlaybackActionResult result = (PlaybackActionResult) other;
        if (!Intrinsics.areEqual(stationName, result.stationName)) {
            return false;
        }
        if (!Intrinsics.areEqual(streamUrl, result.streamUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For stationName "a" (hash 97) and streamUrl "b" (hash 98) the result is 97 * 31 + 98 =
        // 3105.
        int hash = stationName.hashCode() * 31;
        return streamUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("PlaybackActionResult(stationName=", stationName, ", streamUrl=", streamUrl, ")");
    }
}
