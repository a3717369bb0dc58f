// Binds the layout-node names ComposeLambda uses (node factory and properties, their updater, measure policies, modifier materializing) to the real Compose ui and foundation, whose node type Kotlin code cannot name.
package unnamed.composelambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaNodes {
    private ComposeLambdaNodes() {
    }

    public static final class NodeFactories {
        public static final Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
    }

    public static final class NodeProperties {
        public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        /**
         * Start, Top and TopStart are the alignments that Compose's Column, Row and Box use when
         * none is given.
         */
        public static final Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
        public static final Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
        public static final Alignment boxAlignment = Alignment.Companion.getTopStart();
    }

    public static final class NodeUpdater {
        /** Applies the unwrapped value to the node when inserting or when it changed. */
        public static void set(Function2 setter, UiComposer composer, Object value) {
            // Compose's node setters take the bare Modifier, MeasurePolicy or CompositionLocalMap,
            // so each wrapper type is opened here first. Any other value goes to the setter
            // unchanged.
            Object real = value instanceof UiModifier ? ((UiModifier) value).modifier
                    : value instanceof Policy ? ((Policy) value).policy
                    : value instanceof LocalMap ? ((LocalMap) value).map : value;
            unnamed.Updater.set(setter, composer.composer, real);
        }

        /** set applies at once: nothing is left to commit. */
        public static void commitKeyHash(UiComposer composer) {
        }
    }

    public static final class ColumnLayout {
        public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, UiComposer composer, int flags) {
            return new ColumnPolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, flags));
        }
    }

    public static final class RowLayout {
        public static RowPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, UiComposer composer, int flags) {
            return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, flags));
        }
    }

    public static final class ModifierSupport {
        public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
            return new UiModifier(ComposedModifierKt.materializeModifier(composer.composer, modifier.modifier));
        }
    }
}
