// Binds ih3.a, RowScope's weight (RowScopeInstance, which Kotlin outside foundation cannot name), for the compiled player controls.
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class ih3 {
    public static Modifier a(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
