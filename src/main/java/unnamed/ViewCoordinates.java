/*
 * Produces a view's transform in window coordinates as a 16-float column-major 4x4 matrix, filling
 * arrays the caller supplies and reusing the caller's Matrix and location buffer as scratch space.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Computes a view's global transform and writes it out as a 4x4 column-major matrix.
 */
public final class ViewCoordinates {
    public static final ViewCoordinates INSTANCE = new ViewCoordinates();

    /**
     * values needs at least 16 entries and location at least 2; matrix and location are
     * overwritten.
     */
    public final void computeScreenMatrix(View view, float[] values, Matrix matrix, int[] location) {
        matrix.reset();
        View rootView = view;
        // This maps view-local coordinates to on-screen coordinates; the translation below turns
        // them into window coordinates.
        view.transformMatrixToGlobal(matrix);
        // Climbs parents while they are Views, so rootView ends as the topmost View ancestor.
        for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = rootView.getParent()) {
            rootView = (View) viewParent;
        }
        rootView.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        rootView.getLocationInWindow(location);
        // The shift is the window position minus the screen position; for example, a root at
        // screen (0, 63) and window (0, 0) shifts y by -63.
        matrix.postTranslate(location[0] - screenX, location[1] - screenY);
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float translateX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float translateY = values[5];
        float perspective0 = values[6];
        float perspective1 = values[7];
        float perspective2 = values[8];
        // The 3x3 matrix is transposed into column-major 4x4 form: columns 0 and 1 hold the scale,
        // skew and perspective terms, column 2 is the identity z axis, and indexes 12, 13 and 15
        // hold the translation and last perspective term.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0f;
        values[3] = perspective0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0f;
        values[7] = perspective1;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = translateX;
        values[13] = translateY;
        values[14] = 0.0f;
        values[15] = perspective2;
    }
}
