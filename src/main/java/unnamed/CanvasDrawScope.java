/*
 * Carries out drawing calls on the canvas held in state.c, configuring a paint holder for each
 * call and passing it along with the geometry. Two holders are created lazily and reused:
 * fillPaint, chosen by the l31.a brush, and strokePaint, chosen by h24 brushes and by line
 * drawing. Calls compare settings such as color, shader, blend mode and stroke width with the
 * current Paint and write only those that differ. Because the holders are shared, any setting a
 * call does not touch keeps the value left by the previous call. Positions, sizes and radii arrive
 * as longs that each hold two floats.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class CanvasDrawScope implements tt0 {
    public final a10 state;
    public final hn drawContext;
    /**
     * Both holders are created on first use and kept for later draws, so their Paint state carries
     * over from one call to the next.
     */
    public je fillPaint;
    public je strokePaint;

    /**
     * The canvas starts as xx0.a and state.d as 0. state.a, which b() and n() read, starts as
     * et.t, and state.b, returned by getLayoutDirection, starts as fu1.Ltr.
     */
    public CanvasDrawScope() {
        wn0 density = et.t;
        fu1 ltr = fu1.Ltr;
        z00 emptyCanvas = xx0.a;
        a10 params = new a10();
        params.a = density;
        params.b = ltr;
        params.c = emptyCanvas;
        params.d = 0L;
        this.state = params;
        this.drawContext = new hn(this);
    }

    /**
     * drawContext is built once in the constructor around this scope, so E returns the same object
     * on every call.
     */
    @Override
    public hn E() {
        return this.drawContext;
    }

    /**
     * Uses the fill holder at full alpha with the caller's blend mode; radius and center reach the
     * canvas unchanged.
     */
    @Override
    public void I(long color, float radius, long center, int blendMode) {
        z00 canvas = this.state.c;
        je holder = applyPaint(this, color, l31.a, 1.0f, blendMode);
        canvas.d(radius, center, holder);
    }

    /**
     * Images go through configurePaint with no outline, the fill holder and blend mode 3, so the
     * color is set to k60.b rather than a caller color.
     */
    @Override
    public void P(wd image, long srcSize, long srcPos, long left, float alpha, uv colorFilter, int filterQuality) {
        z00 canvas = this.state.c;
        canvas.e(image, srcSize, srcPos, left, configurePaint(null, l31.a, alpha, colorFilter, 3, filterQuality));
    }

    /**
     * Lines skip selectPaint and always use the stroke holder. Miter is forced to 4.0, the b() and
     * c() values to 0, shader and uv filter are cleared, and bitmap filtering is switched on if
     * off. This keeps settings from an earlier h24-styled draw out of the line, while stroke width
     * comes from the argument.
     */
    @Override
    public void U(long color, long start, long end, float strokeWidth, int blendMode) {
        z00 canvas = this.state.c;
        je stroke = this.strokePaint;
        if (stroke == null) {
            stroke = on.g();
            stroke.o(1);
            this.strokePaint = stroke;
        }
        Paint paint = (Paint) stroke.b;
        long currentColor = bu4.a.a(paint);
        if (!si4.a(currentColor, color)) {
            stroke.h(color);
        }
        Shader shader = (Shader) stroke.c;
        if (shader != null) {
            stroke.k(null);
        }
        if (!cr1.e((uv) stroke.d, null)) {
            stroke.i(null);
        }
        if (stroke.a != blendMode) {
            stroke.g(blendMode);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            stroke.n(strokeWidth);
        }
        if (paint.getStrokeMiter() != 4.0f) {
            paint.setStrokeMiter(4.0f);
        }
        if (stroke.b() != 0) {
            stroke.l(0);
        }
        if (stroke.c() != 0) {
            stroke.m(0);
        }
        if (!paint.isFilterBitmap()) {
            stroke.j(1);
        }
        canvas.m(start, end, stroke);
    }

    /**
     * Unlike I, the caller's brush picks the holder, so an h24 brush draws the path with the
     * stroke holder; blend mode is fixed at 3.
     */
    @Override
    public void Y(qe path, long color, ut0 brush) {
        z00 canvas = this.state.c;
        je holder = applyPaint(this, color, brush, 1.0f, 3);
        canvas.h(path, holder);
    }

    @Override
    public float b() {
        return this.state.a.b();
    }

    /**
     * With an outline, alpha and the holder go to outline.a and color is left to it. Without one,
     * the shader is cleared, color becomes k60.b, and alpha is compared as Paint alpha over 255:
     * 255 gives 1.0 and skips the write, while 128 gives about 0.502 and is rewritten for 0.5.
     * filterQuality is compared with 1 or 0 from isFilterBitmap, so any other value makes j run on
     * every call.
     */
    public final je configurePaint(ey outline, ut0 brush, float alpha, uv colorFilter, int blendMode, int filterQuality) {
        je holder = selectPaint(brush);
        Paint paint = (Paint) holder.b;
        if (outline != null) {
            outline.a(alpha, d(), holder);
        } else {
            Shader shader = (Shader) holder.c;
            if (shader != null) {
                holder.k(null);
            }
            long currentColor = bu4.a.a(paint);
            if (!si4.a(currentColor, k60.b)) {
                holder.h(k60.b);
            }
            if ((paint.getAlpha() / 255.0f) != alpha) {
                holder.f(alpha);
            }
        }
        if (!cr1.e((uv) holder.d, colorFilter)) {
            holder.i(colorFilter);
        }
        if (holder.a != blendMode) {
            holder.g(blendMode);
        }
        if ((paint.isFilterBitmap() ? 1 : 0) != filterQuality) {
            holder.j(filterQuality);
        }
        return holder;
    }

    // Returns the shared fill paint, or the shared stroke paint updated to the given stroke settings.
    public final je selectPaint(ut0 brush) {
        // The fill holder is returned without changes; only the stroke holder is updated to match
        // the brush.
        if (cr1.e(brush, l31.a)) {
            je holder = this.fillPaint;
            if (holder == null) {
                holder = on.g();
                holder.o(0);
                this.fillPaint = holder;
            }
            return holder;
        }
        // Field a is applied as stroke width and b as miter, each only when the Paint's current
        // value differs; c and d are checked against holder.b() and holder.c().
        if (brush instanceof h24) {
            je holder = this.strokePaint;
            if (holder == null) {
                holder = on.g();
                holder.o(1);
                this.strokePaint = holder;
            }
            Paint paint = (Paint) holder.b;
            float strokeWidth = paint.getStrokeWidth();
            h24 strokeStyle = (h24) brush;
            float width = strokeStyle.a;
            if (strokeWidth != width) {
                holder.n(width);
            }
            int strokeCap = holder.b();
            int cap = strokeStyle.c;
            if (strokeCap != cap) {
                holder.l(cap);
            }
            float strokeMiter = paint.getStrokeMiter();
            float miter = strokeStyle.b;
            if (strokeMiter != miter) {
                paint.setStrokeMiter(miter);
            }
            int strokeJoin = holder.c();
            int join = strokeStyle.d;
            if (strokeJoin != join) {
                holder.m(join);
            }
            return holder;
        }
        ck0.r();
        return null;
    }

    /**
     * Draws a path with a caller-chosen brush and optional outline, passing no color filter and
     * filterQuality 1.
     */
    @Override
    public void g(qe path, ey outline, float alpha, ut0 brush, int blendMode) {
        this.state.c.h(path, configurePaint(outline, brush, alpha, null, blendMode, 1));
    }

    @Override
    public fu1 getLayoutDirection() {
        return this.state.b;
    }

    /**
     * A topLeft holding 10f and 20f with a size holding 30f and 40f gives left 10, top 20, right
     * 40, bottom 60. alpha is folded into the color by applyPaint.
     */
    @Override
    public void i0(long color, long topLeft, long size, float alpha, int blendMode) {
        z00 canvas = this.state.c;
        // Each long packs x in its high 32 bits and y in its low 32 bits.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        float right = Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        je holder = applyPaint(this, color, l31.a, alpha, blendMode);
        canvas.p(left, top, right, bottom, holder);
    }

    @Override
    public float n() {
        return this.state.a.n();
    }

    /**
     * Decodes the bounds the same way as i0, and splits radius into rx from its high half and ry
     * from its low half; alpha is fixed at 1.0 and blend mode at 3.
     */
    @Override
    public void w(long color, long topLeft, long size, long radius) {
        z00 canvas = this.state.c;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        float right = Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        float rx = Float.intBitsToFloat((int) (radius >> 32));
        float ry = Float.intBitsToFloat((int) (4294967295L & radius));
        je holder = applyPaint(this, color, l31.a, 1.0f, 3);
        canvas.j(left, top, right, bottom, rx, ry, holder);
    }

    /**
     * Gives the same bounds as i0 with the additions in the other order; the angles pass through
     * unchanged and the brush picks the holder.
     */
    @Override
    public void x0(long color, float startAngle, float sweepAngle, long topLeft, long size, ut0 brush) {
        z00 canvas = this.state.c;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32));
        float bottom = Float.intBitsToFloat((int) (topLeft & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
        je holder = applyPaint(this, color, brush, 1.0f, 3);
        canvas.t(left, top, right, bottom, startAngle, sweepAngle, holder);
    }

    /**
     * Shared by the solid-color draws. When alpha is not exactly 1.0 it is folded into the color
     * through k60 instead of being set on the Paint. The color is written only when si4.a finds it
     * differs from the Paint's current color. Shader and uv filter are cleared, the blend mode is
     * applied, and j(1) runs when the Paint is not filtering bitmaps.
     */
    public static je applyPaint(CanvasDrawScope scope, long color, ut0 brush, float alpha, int blendMode) {
        je holder = scope.selectPaint(brush);
        Paint paint = (Paint) holder.b;
        if (alpha != 1.0f) {
            color = k60.b(k60.c(color) * alpha, color);
        }
        long currentColor = bu4.a.a(paint);
        if (!si4.a(currentColor, color)) {
            holder.h(color);
        }
        Shader shader = (Shader) holder.c;
        if (shader != null) {
            holder.k(null);
        }
        if (!cr1.e((uv) holder.d, null)) {
            holder.i(null);
        }
        if (holder.a != blendMode) {
            holder.g(blendMode);
        }
        boolean isFilterBitmap = paint.isFilterBitmap();
        if (!(isFilterBitmap)) {
            holder.j(1);
        }
        return holder;
    }
}
