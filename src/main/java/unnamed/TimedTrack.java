/*
 * Immutable record pairing a gt1 format and lx1 metadata with a start time and a duration, both in
 * microseconds going by their Us suffix.
 */
package unnamed;

public final class TimedTrack {
    public final gt1 format;
    public final lx1 metadata;

    public final long startTimeUs, durationUs;

    public TimedTrack(long startTimeUs, long durationUs, gt1 format, lx1 metadata) {
        this.format = format;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        this.metadata = metadata;
    }
}
