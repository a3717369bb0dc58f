/*
 * Computes an animated elevation state for a pressable element inside a composer. Without an
 * interaction source, it returns a remembered constant state holding the default elevation. With a
 * source, one launched effect collects interactions into a remembered list, and the newest
 * interaction plus the enabled flag pick a target. A second effect, keyed on that target, animates
 * a remembered animatable whose state is returned.
 */
package unnamed;

public final class InteractiveElevation {
    public final float defaultElevation;
    public final float pressedElevation;
    public final float hoveredElevation;

    public InteractiveElevation(float defaultElevation, float pressedElevation, float hoveredElevation) {
        this.defaultElevation = defaultElevation;
        this.pressedElevation = pressedElevation;
        this.hoveredElevation = hoveredElevation;
    }

    /**
     * Every start group call is matched by an end before returning, and the outer group opened
     * here is closed last in both branches. The remembered-value reads must happen in the same
     * order on every composition, or the composer hands back the wrong objects.
     */
    public final StateValue elevationState(boolean enabled, InteractionSource interactionSource, Composer composer, int changed) {
        composer.startReplaceGroup(-1763481333);
        float target = this.defaultElevation;
        EmptyMarker empty = ComposerSentinel.EMPTY;
        if (interactionSource == null) {
            composer.startReplaceGroup(167751211);
            Object stateObj = composer.rememberedValue();
            if (stateObj == empty) {
                stateObj = StateSupport.mutableState(new DpValue(target));
                composer.updateRememberedValue(stateObj);
            }
            MutableStateValue state = (MutableStateValue) stateObj;
            composer.end(false);
            composer.end(false);
            return state;
        }

        composer.startReplaceGroup(167824247);
        composer.end(false);
        Object interactionsObj = composer.rememberedValue();
        if (interactionsObj == empty) {
            interactionsObj = new InteractionList();
            composer.updateRememberedValue(interactionsObj);
        }
        InteractionList interactions = (InteractionList) interactionsObj;
        // Trace: with changed = 0x20, (0x20 ^ 0x30) is 16, so composer.changed is not consulted,
        // and (changed & 0x30) is 32, so the collector is rebuilt. With changed = 0, the first
        // test gives 48, so composer.changed decides.
        boolean sourceChanged = (changed & 0x70 ^ 0x30) > 32 && composer.changed(interactionSource) || (changed & 0x30) == 32;
        Object collectObj = composer.rememberedValue();
        if (sourceChanged || collectObj == empty) {
            collectObj = new CollectInteractions(interactionSource, interactions, null, (byte) 1);
            composer.updateRememberedValue(collectObj);
        }
        // The effect is keyed on the source, so a new source restarts collection into the same
        // list.
        Effects.launchedEffect((Function2) collectObj, composer, interactionSource);

        // pick the target elevation from the latest interaction
        Interaction interaction = (Interaction) Lists.lastOrNull(interactions);
        // Worked cases: if disabled, or if a cancel is newest, the target is 0. A press gives
        // pressedElevation, a focus gives 0 and a hover gives hoveredElevation. An empty list or
        // any other interaction keeps defaultElevation.
        if (enabled && !(interaction instanceof CancelInteraction)) {
            if (interaction instanceof PressInteraction) {
                target = this.pressedElevation;
            }
            else if (!(interaction instanceof FocusInteraction)) {
                if (interaction instanceof HoverInteraction) {
                    target = this.hoveredElevation;
                }
            }
            else {
                target = 0.0f;
            }
        }
        else {
            target = 0.0f;
        }

        Object animatableObj = composer.rememberedValue();
        if (animatableObj == empty) {
            animatableObj = new AnimatableValue(new DpValue(target), Converters.dpConverter, null, 12);
            composer.updateRememberedValue(animatableObj);
        }
        AnimatableValue animatable = (AnimatableValue) animatableObj;
        DpValue targetDp = new DpValue(target);
        // A change in the animatable, the target, the enabled flag, this instance or the newest
        // interaction rebuilds the animation block so that it captures fresh values.
        boolean invalid = composer.changedInstance(animatable) | composer.changedFloat(target)
                | ((changed & 0xE ^ 6) > 4 && composer.changedBoolean(enabled) || (changed & 6) == 4)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(this) || (changed & 0x180) == 256)
                | composer.changedInstance(interaction);
        Object animateObj = composer.rememberedValue();
        if (invalid || animateObj == empty) {
            animateObj = new AnimateElevation(animatable, target, enabled, this, interaction, null, (byte) 1);
            composer.updateRememberedValue(animateObj);
        }
        // The effect is keyed on the target elevation, so it restarts only when that target
        // changes.
        Effects.launchedEffect((Function2) animateObj, composer, targetDp);
        AnimatedState state = animatable.state;
        composer.end(false);
        return state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && o instanceof InteractiveElevation) {
                InteractiveElevation other = (InteractiveElevation) o;
                if (DpValue.equal(this.defaultElevation, other.defaultElevation) && DpValue.equal(0.0f, 0.0f) && DpValue.equal(0.0f, 0.0f)
                        && DpValue.equal(this.pressedElevation, other.pressedElevation) && DpValue.equal(this.hoveredElevation, other.hoveredElevation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only defaultElevation and pressedElevation vary the hash; the zero terms are constants.
        int partial = Hashing.mix(0.0f, Hashing.mix(0.0f, Float.hashCode(this.defaultElevation) * 31, 31), 31);
        int withPressed = Hashing.mix(this.pressedElevation, partial, 31);
        return Float.hashCode(0.0f) + withPressed;
    }
}
