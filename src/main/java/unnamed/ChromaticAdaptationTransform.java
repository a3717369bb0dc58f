/*
 * Converts packed colors from one RGB space to another through a 3x3 matrix built once in the
 * constructor. convertColor decodes the source channels to linear values with the source transfer
 * function, applies the matrix, then encodes with the target transfer function, carrying alpha
 * through unchanged. When both spaces share a white point, the matrix is the target's inverse
 * transform times the source's forward transform. Otherwise each side is first adapted to a fixed
 * white vector.
 */
package unnamed;

public final class ChromaticAdaptationTransform extends ColorConnector {
    public final float[] adaptationMatrix;
    public final RgbSpace targetSpace;
    public final RgbSpace sourceSpace;

    public ChromaticAdaptationTransform(RgbSpace sourceSpace, RgbSpace targetSpace) {
        super(targetSpace, sourceSpace, targetSpace, null);
        this.sourceSpace = sourceSpace;
        this.targetSpace = targetSpace;
        float[] cieWhite = ChromaticAdaptation.defaultMethod.matrix;
        WhitePoint fromWp = sourceSpace.whitePoint;
        float[] fromXyz = sourceSpace.transform;
        WhitePoint toWp = targetSpace.whitePoint;
        float[] toXyz = targetSpace.inverseTransform;
        float[] m;
        // Equal white points need no adaptation, so the source-to-XYZ and XYZ-to-target matrices
        // are composed directly.
        if (Toolkit.sameWhitePoint(fromWp, toWp)) {
            m = Toolkit.multiply3x3(toXyz, fromXyz);
        } else {
            float[] fromSrc = fromWp.toXyz();
            float[] toSrc = toWp.toXyz();
            WhitePoint d65 = Toolkit.referenceWhite;
            // Each side is adapted only when its white point differs from Toolkit.referenceWhite;
            // otherwise its own transform is used as is.
            float[] cat01 = !Toolkit.sameWhitePoint(fromWp, d65) ? Toolkit.multiply3x3(Toolkit.chromaticAdaptation(cieWhite, fromSrc, new float[]{0.964212f, 1.0f, 0.825188f}), fromXyz) : fromXyz;
            // The target side adapts the target's forward transform and then inverts it, so cat02
            // maps adapted XYZ back to target RGB.
            float[] cat02 = !Toolkit.sameWhitePoint(toWp, d65) ? Toolkit.inverse3x3(Toolkit.multiply3x3(Toolkit.chromaticAdaptation(cieWhite, toSrc, new float[]{0.964212f, 1.0f, 0.825188f}), targetSpace.transform)) : toXyz;
            m = Toolkit.multiply3x3(cat02, cat01);
        }
        this.adaptationMatrix = m;
    }

    @Override
    public final long convertColor(long input) {
        float r = ColorBits.red(input);
        float g = ColorBits.green(input);
        float b = ColorBits.blue(input);
        float a = ColorBits.alpha(input);
        TransferFunction eotf = sourceSpace.eotf;
        float r2 = (float) eotf.apply(r);
        float g2 = (float) eotf.apply(g);
        float b2 = (float) eotf.apply(b);
        float[] m = adaptationMatrix;
        // The matrix is read column-major: m[0], m[3] and m[6] form the first output row.
        float xNew = m[6] * b2 + (m[3] * g2 + m[0] * r2);
        float yNew = m[7] * b2 + (m[4] * g2 + m[1] * r2);
        float zNew = m[8] * b2 + (m[5] * g2 + m[2] * r2);
        RgbSpace targetSpace = this.targetSpace;
        TransferFunction oetf = targetSpace.oetf;
        float r3 = (float) oetf.apply(xNew);
        float g3 = (float) oetf.apply(yNew);
        float b3 = (float) oetf.apply(zNew);
        return Toolbox.color(r3, g3, b3, a, targetSpace);
    }
}
