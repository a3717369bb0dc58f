// Binds the name FillModifiers to Compose's RowScope.weight: a weight in a row that fills its share.
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

public final class FillModifiers {
    private FillModifiers() {
    }

    public static Modifier fill(float weight) {
        return new LayoutWeightElement(weight, true);
    }
}
