package unnamed;

/**
 * Single-entry cache in front of the delegate. A hit needs an earlier result, the same
 * windowSize, the same popupContentSize and the identical layoutDirection.
 */
public final class CachingPositionProvider implements PopupPositionProvider {
    public final PositionCalculator delegate;

    public OffsetValue cachedResult;

    public LayoutDir lastLayoutDirection;
    public SizeValue lastWindowSize;
    public SizeValue lastContentSize;

    public CachingPositionProvider(PositionCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize) {
        OffsetValue cached = this.cachedResult;

        if (cached != null) {
            SizeValue windowSizeValue = this.lastWindowSize;
            boolean changed = true;

            if ((windowSizeValue != null) ? SizeValue.same(windowSizeValue.packed, windowSize) : false) {
                // layoutDirection is compared by reference, so an equal but distinct object counts
                // as a change.
                changed = (this.lastLayoutDirection != layoutDirection);
            }
            if (!changed) {
                SizeValue contentSizeValue = this.lastContentSize;
                boolean sameContentSize = ((contentSizeValue != null) ? SizeValue.same(contentSizeValue.packed, popupContentSize) : false);

                if (sameContentSize) {
                    return cached.packed;
                }
            }
        }

        long result = this.delegate.calculatePosition(anchorBounds, windowSize, layoutDirection, popupContentSize);

        // Any miss replaces all four fields together, so they always describe the same call.
        this.lastWindowSize = new SizeValue(windowSize);
        this.lastLayoutDirection = layoutDirection;
        this.lastContentSize = new SizeValue(popupContentSize);
        this.cachedResult = new OffsetValue(result);

        return result;
    }
}
