/*
 * Places a popup relative to an anchor's layout coordinates. calculatePosition converts the stored
 * offset from anchor-local space to root space, then into the touch point's space. calculateRect
 * wraps that position in a rect built with a size argument of 0. The anchor must be placed before
 * a position is requested.
 */
package unnamed;

public final class ContextMenuPositioner implements PopupPositioner {
    public final ContextMenuAnchor anchorState;
    public final long offset;

    public ContextMenuPositioner(ContextMenuAnchor anchorState, long offset) {
        this.anchorState = anchorState;
        this.offset = offset;
    }

    @Override
    public final PopupAlignment getPopupAlignment() {
        return PopupGeometry.alignmentOf(anchorState);
    }

    @Override
    public final long calculatePosition(Coordinates touchPoint) {
        Coordinates coords = (Coordinates) anchorState.anchorCoordinates.getValue();
        // A missing anchor is reported as an error rather than quietly producing a position.
        if (coords == null) {
            StateErrors.fail("Tried to open context menu before the anchor was placed.");
            Unreachable.raise();
            return 0L;
        }
        // Detached anchor coordinates give position 0 instead of being converted through the
        // layout.
        if (!coords.isAttached()) return 0L;
        return touchPoint.fromRoot(coords.toRoot(offset));
    }

    @Override
    public final Bounds calculateRect(Coordinates touchPoint) {
        return PopupGeometry.rectFrom(calculatePosition(touchPoint), 0L);
    }
}
