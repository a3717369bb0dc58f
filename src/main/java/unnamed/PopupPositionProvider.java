package unnamed;

/**
 * Returns a popup's position for its anchor's bounds, the window's size, the layout direction and
 * the popup's size.
 */
public interface PopupPositionProvider {
    long calculatePosition(AnchorBounds anchorBounds, long windowSize, LayoutDir layoutDirection, long popupContentSize);
}
