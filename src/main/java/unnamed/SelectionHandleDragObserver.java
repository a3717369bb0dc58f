/*
 * Drives one selection handle, start or end, through a drag. onStart records where the handle sits
 * in text layout space, onDrag adds up movement and reruns the selection update at the new point,
 * and onStop and onFinish clear the drag state. All of this lives in the SelectionState, so the
 * drag origin and total delta carry over between calls.
 */
package unnamed;

public final class SelectionHandleDragObserver implements SelectionDragListener {
    public final SelectionState handle;
    public final boolean isStart;

    public SelectionHandleDragObserver(SelectionState handle, boolean isStart) {
        this.handle = handle;
        this.isStart = isStart;
    }

    @Override
    public final void onStop() {
        // Stop and finish reset the same way: no anchor, no handle position, and the drag flag set
        // to true.
        handle.setAnchorType(null);
        handle.setHandlePosition(null);
        handle.setDragActive(true);
    }

    @Override
    public final void onFinish() {
        handle.setAnchorType(null);
        handle.setHandlePosition(null);
        handle.setDragActive(true);
    }

    @Override
    public final void onPointerMove(long offset, PointerEvent pointerEvent) {}

    @Override
    public final void onStart() {
        final AnchorType anchorType = isStart ? AnchorType.SelectionStart : AnchorType.SelectionEnd;
        handle.setAnchorType(anchorType);
        long handleOffset = handle.getHandleOffset(isStart);
        long offset = OffsetUtils.pack(handleOffset);
        SelectionLayout layout = handle.layout;
        // With no layout or text layout yet, onStart returns with the anchor type set but no drag
        // origin recorded.
        if (layout != null) {
            TextLayoutResult textLayout = layout.getTextLayout();
            if (textLayout != null) {
                long toOffset = textLayout.toOffset(offset);
                handle.dragStart = toOffset;
                handle.setHandlePosition(new DelayHolder(toOffset));
                // Clearing the delta and the last index makes each drag start from the handle's
                // current position.
                handle.dragDelta = 0L;
                handle.lastOffsetIndex = -1;
                SelectionLayout layoutCoordinates = handle.layout;
                if (layoutCoordinates != null) {
                    layoutCoordinates.visible.setValue(true);
                }
                handle.setDragActive(false);
            }
        }
    }

    @Override
    public final void onDrag(long delta) {
        // The delta adds up across calls and the new position is the origin plus the total;
        // assuming add sums both components, origin (10,20) after deltas (3,0) and (2,5) lands at
        // (15,25).
        handle.dragDelta = DelayHolder.add(handle.dragDelta, delta);
        long addOffsets = DelayHolder.add(handle.dragStart, handle.dragDelta);
        handle.setHandlePosition(new DelayHolder(addOffsets));
        SelectionLayoutState selectionLayoutState = handle.getLayoutState();
        long value = handle.getDragPosition().packedValue;
        SelectionFlags selectionFlags = new SelectionFlags(9);
        handle.updateSelection(selectionLayoutState, value, false, isStart, PointerEvents.EMPTY, true, selectionFlags);
        handle.setDragActive(false);
    }

    @Override
    public final void onCancel() {}
}
