/*
 * Computes a popup's horizontal position from an anchor rectangle: it finds an aligned point
 * inside the anchor, subtracts the matching aligned point inside the menu, and adds a fixed offset
 * whose sign follows the layout direction. Equality and toString cover both alignments and the
 * offset, and the hash uses the two alignments' bias values and the offset.
 */
package unnamed;

public final class HorizontalMenuPositionProvider implements PopupPositionProvider {
    public final Alignment anchorAlignment;
    public final Alignment menuAlignment;
    public final int offset;

    public HorizontalMenuPositionProvider(Alignment menuAlignment, Alignment anchorAlignment, int offset) {
        super();
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculatePosition(AnchorBounds anchorBounds, long windowSize, int menuWidth, LayoutDirection direction) {
        int start = 0;
        // Both alignments are asked for a position within a span starting at 0, so each result is
        // relative to that span's own left edge.
        int anchorOffset = this.anchorAlignment.align(start, anchorBounds.getWidth(), direction);
        int signedOffset = direction == LayoutDirection.Ltr ? this.offset : -this.offset;

        int left = anchorBounds.x;
        // Example, assuming both alignments pick the center: anchor at x=100 with width 40, menu
        // width 60 and offset 8 in Ltr gives 100 + 20 - 30 + 8 = 98; in Rtl the offset becomes -8,
        // giving 82.
        return left + anchorOffset + -this.menuAlignment.align(start, menuWidth, direction) + signedOffset;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equals;
        if (this == other) {
            equals = true;
        } else if (other instanceof HorizontalMenuPositionProvider) {
            HorizontalMenuPositionProvider provider = (HorizontalMenuPositionProvider) other;
            if (menuAlignment.equals(provider.menuAlignment) && anchorAlignment.equals(provider.anchorAlignment) && offset == provider.offset) {
                return true;
            }
            return false;
        } else {
            return false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.menuAlignment.bias) * 31;
        int combined = Hash.combine(this.anchorAlignment.bias, hash, 31);
        return Integer.hashCode(this.offset) + combined;
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
