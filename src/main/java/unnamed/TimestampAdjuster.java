/*
 * Shifts sample timestamps by one offset, fixed by the first sample after reset so that it lands
 * on the requested first timestamp. Wrapped 33-bit 90 kHz values are first unwrapped against the
 * last adjusted one. All methods lock the instance, and notifyAll in adjustSampleTimestamp
 * releases threads blocked in waitForOffset.
 */
package unnamed;

import java.math.RoundingMode;

public final class TimestampAdjuster {

    public final ThreadLocal<Long> sharedTimestamp;
    // 9223372036854775806L marks a timestamp shared between threads; -9223372036854775807L means unset.
    public long lastSampleTimestamp;

    public long timestampOffset, lastTimestampUs;

    public TimestampAdjuster(long timestampUs) {
        sharedTimestamp = new ThreadLocal<>();
        reset(timestampUs);
    }


    public synchronized long getLastSampleTimestamp() {
        long timestamp = lastSampleTimestamp;
        return (timestamp == Long.MAX_VALUE || timestamp == 9223372036854775806L) ? -9223372036854775807L : timestamp;
    }

    public synchronized long adjustSampleTimestamp(long timeUs) {
        if (timeUs == -9223372036854775807L) return -9223372036854775807L;

        if (!hasOffset()) {
            long firstTimestamp = lastSampleTimestamp;
            if (firstTimestamp == 9223372036854775806L) {
                Long l = sharedTimestamp.get();
                firstTimestamp = l;
            }
            // For example, reset(1000) followed by a first timeUs of 5000 gives an offset of
            // -4000, so 5000 maps to 1000 and a later 6000 maps to 2000.
            timestampOffset = firstTimestamp - timeUs;
            notifyAll();
        }
        lastTimestampUs = timeUs;
        return timeUs + timestampOffset;
    }

    public synchronized long adjustTimestampNearest(long x) {
        if (x == -9223372036854775807L) return -9223372036854775807L;

        long lastPts = lastTimestampUs;
        if (lastPts != -9223372036854775807L) {
            // Find x + (k * 2^33) that is closest to lastTimestampUs (in 90 kHz units).
            lastPts = pu4.V(lastPts, 90000L, 1000000L, RoundingMode.DOWN);

            // Adding 2^32 before dividing rounds to the nearest wrap count. For example, lastPts
            // 2^33 + 100 and x 50 give wrap 1 and the candidates 50 and 2^33 + 50; the second,
            // only 50 away, wins.
            long wrap = (4294967296L + lastPts) / 8589934592L;
            long x2 = (wrap - 1) * 8589934592L + x;
            x += wrap * 8589934592L;
            if (Math.abs(x2 - lastPts) < Math.abs(x - lastPts)) x = x2;
        }
        return adjustSampleTimestamp(pu4.V(x, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public synchronized long adjustTimestampCeil(long x) {
        if (x == -9223372036854775807L) return -9223372036854775807L;

        long lastPts = lastTimestampUs;
        if (lastPts != -9223372036854775807L) {
            // Find the smallest x + (k * 2^33) that is not below lastTimestampUs (in 90 kHz units).
            lastPts = pu4.V(lastPts, 90000L, 1000000L, RoundingMode.DOWN);

            // For example, with lastPts 2^33 + 100, x 200 becomes 2^33 + 200, while x 50 would
            // fall below lastPts and becomes 2 * 2^33 + 50.
            long wrap = lastPts / 8589934592L;
            long x2 = wrap * 8589934592L + x;
            x = (wrap + 1) * 8589934592L + x;
            if (x2 >= lastPts) x = x2;
        }
        return adjustSampleTimestamp(pu4.V(x, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public synchronized void reset(long firstSampleTimestampUs) {
        lastSampleTimestamp = firstSampleTimestampUs;
        // Long.MAX_VALUE turns adjustment off: an offset of 0 counts as already set, so timestamps
        // pass through unchanged.
        timestampOffset = firstSampleTimestampUs == Long.MAX_VALUE ? 0 : -9223372036854775807L;
        lastTimestampUs = -9223372036854775807L;
    }


    public synchronized void waitForOffset(long targetTimestamp, boolean reuseOffset)
            throws InterruptedException {
        g62.t(lastSampleTimestamp == 9223372036854775806L);
        if (hasOffset()) return;

        if (reuseOffset) sharedTimestamp.set(targetTimestamp);
        else while (!hasOffset()) wait();
    }

    public synchronized boolean hasOffset() {
        return timestampOffset != -9223372036854775807L;
    }
}
