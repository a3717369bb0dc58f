// Binds the composer the compiled ComposeLambda kinds call (UiComposer, its members by their names there) to the real Compose runtime Composer.
package unnamed.composelambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UiComposer {
    public final Composer composer;
    /**
     * compoundKeyHash is copied once in the constructor and never refreshed. inserting is read
     * again only in startNode. Both can therefore lag the real Composer, whose compoundKeyHash and
     * inserting change as groups and nodes start and end.
     */
    public long compoundKeyHash;
    public boolean inserting;

    public UiComposer(Composer composer) {
        this.composer = composer;
        this.compoundKeyHash = composer.getCompoundKeyHash();
        this.inserting = composer.getInserting();
    }

    /** The body as the runtime calls a composable lambda or a restart. */
    public static Function2<Composer, Integer, Unit> lambda(ComposeFunction body) {
        return (composer, changed) -> {
            body.invoke(new UiComposer(composer), changed);
            return Unit.INSTANCE;
        };
    }

    public boolean shouldExecute(int flags, boolean changed) {
        return changed || !composer.getSkipping();
    }

    public LocalMap currentLocals() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    public void startNode() {
        composer.startReusableNode();
        inserting = composer.getInserting();
    }

    public void createNode(Function0 factory) {
        composer.createNode(factory);
    }

    public void useNode() {
        composer.useNode();
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
    }

    /** true closes a node, false a replace group. */
    public void endGroup(boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    public boolean changedInt(int value) {
        return composer.changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    public boolean changed(Object value) {
        return composer.changed(value);
    }

    public Object rememberedValue() {
        return composer.rememberedValue();
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }
}
