package unnamed;

/**
 * Single-entry cache in front of the delegate. A hit needs an earlier result, the same
 * windowIndex, the same positionUs and the identical mediaPeriodId.
 */
public final class CachingSeekResolver implements SeekAdjuster {
    public final PositionCalculator delegate;

    public OffsetValue cachedResult;

    public LayoutDir lastSource;
    public SizeValue lastPosition;
    public SizeValue lastTarget;

    public CachingSeekResolver(PositionCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long adjustSeekPosition(AnchorBounds timeline, long windowIndex, LayoutDir mediaPeriodId, long positionUs) {
        OffsetValue cached = this.cachedResult;

        if (cached != null) {
            SizeValue position = this.lastPosition;
            boolean lastPositionChanged = true;

            if ((position != null) ? SizeValue.same(position.packed, windowIndex) : false) {
                // mediaPeriodId is compared by reference, so an equal but distinct object counts
                // as a change.
                lastPositionChanged = (this.lastSource != mediaPeriodId);
            }
            if (!lastPositionChanged) {
                SizeValue target = this.lastTarget;
                boolean lastTargetSame = ((target != null) ? SizeValue.same(target.packed, positionUs) : false);

                if (lastTargetSame) {
                    return cached.packed;
                }
            }
        }

        long result = this.delegate.adjustSeekPosition(timeline, windowIndex, mediaPeriodId, positionUs);

        // Any miss replaces all four fields together, so they always describe the same call.
        this.lastPosition = new SizeValue(windowIndex);
        this.lastSource = mediaPeriodId;
        this.lastTarget = new SizeValue(positionUs);
        this.cachedResult = new OffsetValue(result);

        return result;
    }
}
