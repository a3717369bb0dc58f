/*
 * Function of a composer and a second, unused argument that re-invokes one of three wheel
 * composables with the stored modifier, options, state and flags. Kind 0 renders the wheel, 1 the
 * items, and any other value the frame. The first constructor always sets kind 0, and the second
 * takes kind from its last argument, with options and state in swapped order. Each call ORs 1 into
 * flags before updateChangedFlags.
 */
package unnamed;

public final class DispatchingSuspendLambda implements TwoArgFunction {
    // Selects which wheel composable is rendered
    public final byte kind;
    public final ElementModifier scope;
    public final WheelOptions options;
    public final WheelState handler;
    public final int flags;

    public DispatchingSuspendLambda(ElementModifier modifier, WheelOptions options, WheelState wheelState, int i) {
        this.kind = 0;
        this.scope = modifier;
        this.options = options;
        this.handler = wheelState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoidResult unit = VoidResult.INSTANCE;
        ComposerHandle composer = (ComposerHandle) obj;
        switch (this.kind) {
            case 0:
                // Bit 0 is always set before the update; for example, flags 4 becomes 5 and flags
                // 5 stays 5.
                WheelComposables.renderWheel(ComposeFlags.updateChangedFlags(this.flags | 1), composer, this.scope, this.options, this.handler);
                return unit;
            case 1:
                WheelComposables.renderWheelItems(ComposeFlags.updateChangedFlags(this.flags | 1), composer, this.scope, this.options, this.handler);
                return unit;
            default:
                WheelComposables.renderWheelFrame(ComposeFlags.updateChangedFlags(this.flags | 1), composer, this.scope, this.options, this.handler);
                return unit;
        }
    }

    public DispatchingSuspendLambda(ElementModifier modifier, WheelState wheelState, WheelOptions options, int i, byte b) {
        this.kind = b;
        this.scope = modifier;
        this.handler = wheelState;
        this.options = options;
        this.flags = i;
    }
}
