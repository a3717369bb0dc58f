/*
 * Holds a reusable Matrix; subclasses apply a matrix to a path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {
   public final Matrix transform = new Matrix();

   public abstract void applyTo(Matrix matrix, Path path);
}
