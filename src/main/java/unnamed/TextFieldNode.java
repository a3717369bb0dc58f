/*
 * Draws, measures and scrolls a single text field node. The constructor attaches a drawing
 * delegate and a pointer delegate. drawTextField paints the highlight or selection, the text and a
 * cursor whose alpha comes from a lazily created CursorAnimation started by startSelectionJob.
 * measure lets the child grow without limit along the scroll orientation and clamps the reported
 * size. updateCursorPosition keeps the last viewport value, box sizes and cursor rect, so it only
 * recomputes and launches a scroll-into-view task when one of them changes.
 */
package unnamed;

public final class TextFieldNode extends DelegatingNode implements MeasuringNode, DrawingNode, LocalReadingNode, PositionAwareNode, SemanticsNode {
    public boolean isEditable;
    public boolean isFocused;
    public TextFieldState textState;
    public InputStateHolder textStyle;
    public Paint textColor;
    public boolean isSingleLine;
    public ScrollTracker textFieldSelectionManager;
    public Orientation orientation;
    public InputSession density;
    public FontResolver fontFamilyResolver;
    public CursorTracker textLayoutResult;
    public TextSpan lastLayoutRequest;
    /**
     * lastCursorStart and lastCursorEnd hold the boxWidth and boxHeight from the last scroll
     * request.
     */
    public int lastCursorStart;
    public int lastCursorEnd;
    public LaunchedJob selectionJob;
    public CursorAnimation selectionController;
    /**
     * Last cursor rect used for scrolling; updateCursorPosition compares against it to detect
     * movement.
     */
    public Bounds cursorRect;
    public final TextDrawDelegate textFieldDelegate;
    public final PointerDelegate measureDelegate;

    public TextFieldNode(boolean isEditable, boolean isFocused, boolean isHighlightable, TextFieldState textState, InputStateHolder textStyle, CursorTracker textLayoutResult, Paint textColor, boolean isSingleLine, ScrollTracker textFieldSelectionManager, Orientation orientation, InputSession density, FontResolver fontFamilyResolver) {
        this.isEditable = isEditable;
        this.isFocused = isFocused;
        this.textState = textState;
        this.textStyle = textStyle;
        this.textLayoutResult = textLayoutResult;
        this.textColor = textColor;
        this.isSingleLine = isSingleLine;
        this.textFieldSelectionManager = textFieldSelectionManager;
        this.orientation = orientation;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        // Starting at -1 makes the first real cursor rect compare as changed, unless its left and
        // top are both -1.
        this.cursorRect = new Bounds(-1.0f, -1.0f, -1.0f, -1.0f);
        // The draw delegate is told whether the field is editable, focused or highlightable, in
        // any combination.
        boolean z = isEditable || isFocused || isHighlightable;
        LocalKey staticEffect = LocalKeys.primary;
        TextDrawDelegate textFieldDelegate = new TextDrawDelegate(textStyle, textLayoutResult, textState, z);
        // Both delegates run as part of this node and are kept in fields so later calls can reach
        // them.
        delegate(textFieldDelegate);
        this.textFieldDelegate = textFieldDelegate;
        PointerDelegate measureDelegate = new PointerDelegate(this.density, new NodeCoroutineTask(this, null, (byte) 1), new NodeSuspendTask(this, null, (byte) 4), new NodeCallback(this, (byte) 15));
        delegate(measureDelegate);
        this.measureDelegate = measureDelegate;
    }

    @Override
    public void onFocusChangedState() {
        // The tracker's focused flag follows isEditable, and the cursor job starts only when the
        // cursor would also be drawn.
        this.textLayoutResult.focused = this.isEditable;
        if (this.isEditable && isCursorVisible()) {
            startSelectionJob();
        }
    }

    @Override
    public void applySemantics(SemanticsReceiver semanticsPropertyReceiver) {
        this.textFieldDelegate.fillSemantics(semanticsPropertyReceiver);
    }

    @Override
    public void setTextInputState(NodeCoordinates textInputState) {
        // The new coordinates go to the text state first and then to the draw delegate.
        this.textState.coordinatesState.setValue(textInputState);
        this.textFieldDelegate.onPositioned(textInputState);
    }

    @Override
    public void drawTextField(PaintScope drawScope) {
        // Children are drawn first, so the highlight, text and cursor appear above them; with no
        // cached layout, nothing else is drawn.
        drawScope.drawChildren();
        EditState selectionLayout = this.textStyle.currentValue();
        TextLayout layout = this.textState.layoutCache.currentLayout();
        if (layout == null) {
            return;
        }
        ValuePair cursorAnimationSpec = selectionLayout.highlight;
        ValuePair preCursorSnapshot = selectionLayout.highlight;
        long compositionRange = selectionLayout.selection;
        // A non-collapsed highlight range is filled before the text. Highlight types that use the
        // text color fill at 20% of the style's brush or color; other types use the selection
        // background color.
        if (cursorAnimationSpec != null) {
            boolean isAnimating = ((HighlightType) cursorAnimationSpec.first).usesTextColor;
            long range = ((TextSpan) cursorAnimationSpec.second).packed;
            if (!TextSpan.isCollapsed(range)) {
                Outline selection = layout.pathForRange(TextSpan.min(range), TextSpan.max(range));
                StyleSpec style = layout.input.style;
                if (isAnimating) {
                    Paint brush = style.brush();
                    if (brush != null) {
                        DrawFunctions.drawPathBrush(drawScope, selection, brush, 0.2f, null, 56);
                    } else {
                        long color = style.color();
                        // A style color equal to 16 is swapped for a fixed fallback color before
                        // its alpha is scaled by 0.2.
                        if (color == 16L) {
                            color = -72057594037927936L;
                        }
                        DrawFunctions.drawPathColor(drawScope, selection, ColorBits.withAlpha(ColorBits.alpha(color) * 0.2f, color), null, 60);
                    }
                } else {
                    long color2 = ((SelectionColors) NodeLocals.read(this, SelectionLocals.colors)).background;
                    DrawFunctions.drawPathColor(drawScope, selection, color2, null, 60);
                }
            }
        }
        // With a collapsed selection the text is painted first and the cursor drawn over it, but
        // only when there is no highlight.
        if (TextSpan.isCollapsed(compositionRange)) {
            TextRendering.paint(drawScope.context().canvas(), layout);
            if (preCursorSnapshot == null) {
                Paint cursorBrush = this.textColor;
                boolean isVisibleState = isCursorVisible();
                CursorAnimation cursorAnimationController = this.selectionController;
                CursorTracker result = this.textLayoutResult;
                float alphaValue = cursorAnimationController != null ? cursorAnimationController.alphaState.floatValue() : 0.0f;
                // The cursor is skipped when there is no animation, when its alpha is 0, or when
                // isCursorVisible is false.
                if (alphaValue != 0.0f && isVisibleState) {
                    Bounds localCursorRect = result.cursorBounds();
                    float right = localCursorRect.right;
                    float left = localCursorRect.left;
                    float width = right - left;
                    float top = localCursorRect.top;
                    // The start point packs x into the high 32 bits and y into the low 32 bits as
                    // raw float bits. x is the cursor's horizontal center: for example, left 10
                    // and right 12 give width 2 and x 11. The line width equals the cursor width.
                    drawScope.drawLine(cursorBrush, (long) Float.floatToRawIntBits(width / 2.0f + left) << 32
                            | Float.floatToRawIntBits(top) & 0xffffffffL, localCursorRect.bottomCenter(), width, alphaValue);
                }
            }
        } else {
            // A real selection is filled before the text so the glyphs stay on top. The fill is
            // skipped when a highlight is present or the range is empty.
            if (preCursorSnapshot == null) {
                int selectionStart = TextSpan.min(compositionRange);
                int selectionEnd = TextSpan.max(compositionRange);
                if (selectionStart != selectionEnd) {
                    long selectionColor2 = ((SelectionColors) NodeLocals.read(this, SelectionLocals.colors)).background;
                    DrawFunctions.drawPathColor(drawScope, layout.pathForRange(selectionStart, selectionEnd), selectionColor2, null, 60);
                }
            }
            TextRendering.paint(drawScope.context().canvas(), layout);
        }
        // Decorations from the draw delegate come last, over everything else.
        this.textFieldDelegate.drawDecorations(drawScope);
    }

    @Override
    public LayoutResult measure(MeasureContext measure, ChildMeasurable measurable, long constraints) {
        LayoutResult jobInvocationTestHandling;
        Orientation orientation = this.orientation;
        Orientation workerThread = Orientation.Vertical;
        EmptyMap error = EmptyMap.INSTANCE;
        // Along the scroll axis the child is measured with an unbounded maximum, then the reported
        // size is clamped to the incoming maximum. PlaceTask receives the clamped size and the
        // measured child. Example: a child height of 900 with a max height of 300 reports 300.
        if (orientation == workerThread) {
            PlacedChild measure2 = measurable.measure(ConstraintsMath.copy(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
            int min = Math.min(measure2.height, ConstraintsMath.maxHeight(constraints));
            jobInvocationTestHandling = measure.layout(measure2.width, min, error, new PlaceTask(this, min, measure2, measure, (byte) 1));
        } else {
            PlacedChild measure3 = measurable.measure(ConstraintsMath.copy(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
            int min = Math.min(measure3.width, ConstraintsMath.maxWidth(constraints));
            jobInvocationTestHandling = measure.layout(min, measure3.height, error, new PlaceTask(this, min, measure3, measure, (byte) 0));
        }
        return jobInvocationTestHandling;
    }

    public final boolean isCursorVisible() {
        // Requires single-line mode, editable or focused, and a brush that is not a SolidPaint
        // whose color equals 16.
        if (this.isSingleLine && (this.isEditable || this.isFocused)) {
            Paint brush = this.textColor;
            if (!(brush instanceof SolidPaint) || ((SolidPaint) brush).color != 16L) {
                return true;
            }
        }
        return false;
    }

    public final void startSelectionJob() {
        // The animation is created only once, from the cursor-animation local, and a redraw is
        // requested so drawTextField sees it. Each call cancels the last job and launches a fresh
        // LaunchBlock job.
        if (this.selectionController == null) {
            this.selectionController = new CursorAnimation((Boolean) NodeLocals.read(this, BooleanLocals.cursorAnimation));
            NodeLocals.invalidateDraw(this);
        }
        if (this.selectionJob != null) {
            this.selectionJob.cancel(null);
        }
        this.selectionJob = Toolkit.launch(coroutineScope(), null, new LaunchBlock(this, null, (byte) 19), 3);
    }

    public final void updateCursorPosition(PixelDensity density, int boxWidth, int boxHeight, long viewport, Direction direction) {
        boolean isZeroRect = false;
        Number intRange = 0;
        // The scroll tracker receives boxWidth as the viewport size and boxHeight as the content
        // size, with a maximum of boxHeight - boxWidth; for example, 100 and 250 give 150.
        this.textFieldSelectionManager.viewportSize.setInt(boxWidth);
        this.textFieldSelectionManager.contentSize.setInt(boxHeight);
        ScrollTracker selectionManager = this.textFieldSelectionManager;
        selectionManager.setMaxValue(boxHeight - boxWidth);
        TextSpan lastRequest = this.lastLayoutRequest;
        int animationDuration;
        // Picks the text offset to reveal from the packed viewport. It uses the low 32 bits when
        // there is no earlier request or those bits changed, otherwise the high 32 bits. If both
        // halves and both box sizes match the last request, -1 marks that nothing changed.
        if (lastRequest != null) {
            int workerThread2 = TextSpan.origin;
            long packedBounds = lastRequest.packed;
            if ((int) (viewport & 0xFFFFFFFFL) == (int) (packedBounds & 0xFFFFFFFFL)) {
                animationDuration = (int) (viewport >> 32);
                if (animationDuration == (int) (packedBounds >> 32) && boxHeight == this.lastCursorEnd && boxWidth == this.lastCursorStart) {
                    animationDuration = -1;
                }
            } else {
                int workerThread4 = TextSpan.origin;
                animationDuration = (int) (viewport & 0xFFFFFFFFL);
            }
        } else {
            int workerThread3 = TextSpan.origin;
            animationDuration = (int) (viewport & 0xFFFFFFFFL);
        }
        // Work is done only for a non-negative offset, a visible cursor and an available layout.
        if (animationDuration >= 0 && isCursorVisible()) {
            TextLayout layout = this.textState.layoutCache.currentLayout();
            if (layout != null) {
                IndexRange charIterator = new IndexRange(0, layout.input.text.raw.length(), 1);
                // The offset is clamped into 0 through the range's last index before the layout is
                // asked for a cursor rect.
                if (!charIterator.isEmpty()) {
                    if (animationDuration < intRange.intValue()) {
                        animationDuration = intRange.intValue();
                    } else {
                        int last = charIterator.last;
                        if (animationDuration > Integer.valueOf(last).intValue()) {
                            animationDuration = Integer.valueOf(last).intValue();
                        }
                    }
                    Bounds characterBounds = layout.cursorRectAt(animationDuration);
                    boolean isHorizontal = direction == Direction.Rtl;
                    int horizontalPadding = density.roundToPx(2.0f);
                    float cursorLeft;
                    // In right-to-left text the left edge is mirrored against boxHeight. The other
                    // edge is left plus 2 px rounded to pixels, capped at boxHeight; for example,
                    // left 99 with boxHeight 100 gives 100 instead of 101.
                    if (isHorizontal) {
                        cursorLeft = boxHeight - characterBounds.right;
                    } else {
                        cursorLeft = characterBounds.left;
                    }
                    float rowTop = horizontalPadding + cursorLeft;
                    float maxRight = boxHeight;
                    Bounds handleRect = Bounds.copyOf(characterBounds, cursorLeft, rowTop > maxRight ? maxRight : rowTop, 10);
                    float oldTop = handleRect.top;
                    float oldLeft = handleRect.left;
                    Bounds oldRect = this.cursorRect;
                    // isZeroRect becomes true when the cursor moved or the content size changed. A
                    // change in boxWidth alone still re-runs the scroll computation.
                    if (oldLeft != oldRect.left || oldTop != oldRect.top || boxHeight != this.lastCursorEnd) {
                        isZeroRect = true;
                    }
                    if (isZeroRect || boxWidth != this.lastCursorStart) {
                        float startBottom;
                        // Vertical orientation measures along top and bottom; otherwise along left
                        // and right.
                        if (this.orientation == Orientation.Vertical) {
                            startBottom = handleRect.bottom;
                        } else {
                            startBottom = handleRect.right;
                            oldTop = oldLeft;
                        }
                        int endLeft = this.textFieldSelectionManager.offset.getInt();
                        float newRight2 = endLeft + boxWidth;
                        // Distance needed to bring the cursor into the visible window.
                        float correctedRight;
                        // The delta is positive when the cursor's end passes the window end,
                        // negative when its start lies before the window start, and 0 when it is
                        // already inside. Example: offset 50, boxWidth 100 and a cursor from 30 to
                        // 45 give -20; a cursor ending at 170 gives 20. A cursor longer than the
                        // window is aligned by its end.
                        if (!(startBottom > newRight2)) {
                            float scrollStart = endLeft;
                            if (oldTop < scrollStart) {
                                float span = startBottom - oldTop;
                                float viewportSize = boxWidth;
                                if (span > viewportSize) {
                                    correctedRight = startBottom - newRight2;
                                } else if (span <= viewportSize) {
                                    correctedRight = oldTop - scrollStart;
                                } else {
                                    correctedRight = 0.0f;
                                }
                            } else {
                                correctedRight = 0.0f;
                            }
                        } else {
                            correctedRight = startBottom - newRight2;
                        }
                        // State is saved before launching, so a repeat call with the same values
                        // exits early.
                        this.lastLayoutRequest = new TextSpan(viewport);
                        this.cursorRect = handleRect;
                        this.lastCursorEnd = boxHeight;
                        this.lastCursorStart = boxWidth;
                        Toolkit.launch(coroutineScope(), null, new ScrollIntoViewTask(correctedRight, this, isZeroRect, viewport, characterBounds, null), 1);
                        return;
                    }
                } else {
                    // An empty range cannot be clamped into, so an argument error is reported.
                    ArgumentErrors.fail("Cannot coerce value to an empty range: ", charIterator, 46);
                }
            }
        }
    }
}
