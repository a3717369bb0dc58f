/*
 * Holds paragraph arguments that Toolbox.paragraph is re-run with when the composer calls invoke.
 * invoke passes the composer, a changed mask computed from the constant 49, and the stored flags
 * byte.
 */
package unnamed;

import kotlin.Unit;

public final class ParagraphLayoutInvoker implements ComposeFunction {
    public final ModifierChain content;
    public final boolean softWrap;
    public final OverflowLayout overflowLayout;
    public final boolean maxLinesFlag;
    public final long seed;
    public final float lineHeight;
    public final TextAppearance style;
    public final byte flags;

    public ParagraphLayoutInvoker(ModifierChain content, boolean softWrap, OverflowLayout overflowLayout, boolean maxLinesFlag, long seed, float lineHeight, TextAppearance style, int mask, int flagValue) {
        this.content = content;
        this.softWrap = softWrap;
        this.overflowLayout = overflowLayout;
        this.maxLinesFlag = maxLinesFlag;
        this.seed = seed;
        this.lineHeight = lineHeight;
        this.style = style;
        this.flags = (byte) flagValue;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerHandle composer = (ComposerHandle) composerObject;
        ((Integer) changedObject).getClass();
        int changed = ComposeFlags.updateChanged(49);
        Toolbox.paragraph(content, softWrap, overflowLayout, maxLinesFlag, seed, lineHeight, style, composer, changed, flags);
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
