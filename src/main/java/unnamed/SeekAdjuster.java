package unnamed;

/**
 * Returns an adjusted seek position for the given window and period.
 */
public interface SeekAdjuster {
    long adjustSeekPosition(AnchorBounds timeline, long windowIndex, LayoutDir mediaPeriodId, long positionUs);
}
