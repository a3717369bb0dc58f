/*
 * Caches the result of a draw block. The first draw runs it under snapshot read observation, and
 * the block must leave a draw result in the shared DrawCacheScope; later draws only replay that
 * result. Any change to observed state, measured size, layout direction or density, or a node
 * reset, goes through resetDraw, which drops the cache and requests a redraw.
 */
package unnamed;

public final class CachedDrawNode extends ModifierNode implements ReadObserverNode, CacheDrawNode, DrawCacheParams {
    public final DrawCacheScope drawCache;
    public boolean drawn;
    public UnaryCallback painter;

    public CachedDrawNode(DrawCacheScope drawCache, UnaryCallback painter) {
        this.drawCache = drawCache;
        this.painter = painter;
        // The scope reads size, density and layout direction back through this node.
        drawCache.params = this;
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final void onReset() {
        resetDraw();
    }

    @Override
    public final void draw(NodeDrawScope drawScope) {
        boolean drawn = this.drawn;
        DrawCacheScope drawCache = this.drawCache;
        if (!drawn) {
            drawCache.drawResult = null;
            // Reads made while the block runs are recorded, so onObservedReadsChanged fires when
            // any of them later change.
            SnapshotObservers.observeReads(this, new TaggedRunnable(this, drawCache, (byte) 13));
            if (drawCache.drawResult == null) {
                throw TextSupport.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        Holder result = drawCache.drawResult;
        // Throws if the result is null.
        result.getClass();
        ((UnaryCallback) result.content).invoke(drawScope);
    }

    @Override
    public final void onObservedReadsChanged() {
        resetDraw();
    }

    @Override
    public final void onMeasureResultChanged() {
        resetDraw();
    }

    @Override
    public final void onLayoutDirectionChange() {
        resetDraw();
    }

    @Override
    public final long getSize() {
        return CommonOps.toSize(NodeLookup.requireCoordinator(this, 4).measuredSize);
    }

    @Override
    public final DensityInfo getDensity() {
        return NodeLookup.requireLayoutNode(this).density;
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return NodeLookup.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onDensityChange() {
        resetDraw();
    }

    public final void resetDraw() {
        this.drawn = false;
        this.drawCache.drawResult = null;
        DrawInvalidation.invalidate(this);
    }
}
