// Binds the layout-node names the compiled discover row uses (node factory, setters, empty modifier, materializer) to ComposeUiNode and Compose ui, which Kotlin source cannot name.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The setters of a layout node. */
public final class UiConstants {
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    private UiConstants() {
    }
}

final class UiNode {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}

final class LayoutNodes {
    static final Function0 factory = ComposeUiNode.Companion.getConstructor();
}

final class EmptyModifier {
    static final Modifier INSTANCE = Modifier.Companion;
}

final class ModifierMaterializer {
    static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
