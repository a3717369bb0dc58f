/*
 * Holds every argument of a text field call so a composer can re-run TextRendering.textField with
 * them. invoke takes the composer from its first argument and recomputes the changed and default
 * masks through ComposeFlags.updateChanged. It then forwards all stored fields in their original
 * order.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableInvoker implements ComposeFunction {
    public final ComposeFunction modifier;
    public final CharSequence text;
    public final SlotContent colors;
    public final SlotContent fontSize;
    public final SlotContent fontWeight;
    public final SlotContent letterSpacing;
    public final SlotContent lineHeightValue;
    public final SlotContent textAlign;
    public final boolean singleLine;
    public final KeyboardSettings keyboardOptions;
    public final TapHandler onLeftTap;
    public final TapHandler onRightTap;
    public final TapHandler onDone;
    public final SlotContent placeholder;
    public final SlotContent trailingIcon;
    public final InputTransformation visualTransformation;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(ComposeFunction modifier, CharSequence text, SlotContent colors, SlotContent fontSize, SlotContent fontWeight, SlotContent letterSpacing, SlotContent lineHeightValue, SlotContent textAlign, boolean singleLine, KeyboardSettings keyboardOptions, TapHandler onLeftTap, TapHandler onRightTap, TapHandler onDone, SlotContent placeholder, SlotContent trailingIcon, InputTransformation visualTransformation, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.text = text;
        this.colors = colors;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeightValue = lineHeightValue;
        this.textAlign = textAlign;
        this.singleLine = singleLine;
        this.keyboardOptions = keyboardOptions;
        this.onLeftTap = onLeftTap;
        this.onRightTap = onRightTap;
        this.onDone = onDone;
        this.placeholder = placeholder;
        this.trailingIcon = trailingIcon;
        this.visualTransformation = visualTransformation;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerHandle composer = (ComposerHandle) composerObject;
        ((Integer) changedObject).getClass();
        // The lowest bit is always forced into the changed mask before it is recomputed; for
        // example, changedFlags 6 becomes 7.
        int changed = ComposeFlags.updateChanged(changedFlags | 1);
        // Default flags pass through updateChanged with no bit added.
        int defaults = ComposeFlags.updateChanged(defaultFlags);
        TextRendering.textField(modifier, text, colors, fontSize, fontWeight, letterSpacing, lineHeightValue, textAlign, singleLine, keyboardOptions, onLeftTap, onRightTap, onDone, placeholder, trailingIcon, visualTransformation, composer, changed, defaults);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
