/*
 * Paint source for one fixed color that folds the requested alpha into the color itself.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidColor extends PaintSource {
    public final long color;

    public SolidColor(long color) {
        this.color = color;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintWrapper paint) {
        // Paint alpha stays at 1 and the alpha is baked into the color instead: a color alpha of
        // 0.8 drawn at 0.5 becomes 0.4.
        paint.setAlpha(1.0F);
        long c = this.color;
        if (alpha != 1.0F) {
            c = ColorOps.copyWithAlpha(ColorOps.alpha(c) * alpha, c);
        }
        paint.setColor(c);
        // Any shader left from another source is cleared so the flat color shows.
        if (((Shader) paint.shader) != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }
        long otherColor = ((SolidColor) other).color;
        return ColorCompare.same(this.color, otherColor);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(color);
    }

    @Override
    public final String toString() {
        return TextSupport.concat("SolidColor(value=", ColorOps.describe(color), ")");
    }
}
