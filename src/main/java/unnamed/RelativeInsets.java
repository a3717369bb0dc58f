/*
 * Resolves relative start and end insets into startInset and endInset, swapping them when isRtl is
 * set.
 */
package unnamed;

public final class RelativeInsets {
    public boolean hasExplicitInsets;

    public boolean isRtl;

    public int defaultStart, defaultEnd, pendingStart, pendingEnd;
    public int endInset, startInset;

    /**
     * Integer.MIN_VALUE leaves that side unchanged, but pendingStart and pendingEnd keep the raw
     * arguments. For example, in RTL, (8, MIN_VALUE) sets only endInset, to 8.
     */
    public void setRelative(int start, int end) {
        pendingStart = start;
        pendingEnd = end;
        hasExplicitInsets = true;
        if (isRtl) {
            if (end != Integer.MIN_VALUE) startInset = end;
            if (start != Integer.MIN_VALUE) endInset = start;
        } else {
            if (start != Integer.MIN_VALUE) startInset = start;
            if (end != Integer.MIN_VALUE) endInset = end;
        }
    }
}
