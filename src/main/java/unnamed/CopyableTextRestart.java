/*
 * Stores every argument of CopyableText together with its changed and defaults masks. Each
 * invocation replays the call with the composer it is given, flags recomputed from the stored
 * changed value, and the stored defaults. The maxLines and defaults fields are narrowed when
 * stored, so the replay passes the narrowed values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyableTextRestart implements Function2 {
    public final String copyText;
    public final short defaults;
    public final String copiedMessage;
    public final String copyLabel;
    public final String text;
    public final TextStyle style;
    public final long color;
    public final Modifier modifier;
    public final byte maxLines;
    public final v64 textAlign;
    public final boolean marquee;
    public final int changed;

    /** Captures CopyableText's arguments so it can run again as a composable. */
    public CopyableTextRestart(String text, String copyText, String copiedMessage, String copyLabel, TextStyle style, long color, Modifier modifier, int maxLines, v64 textAlign, boolean marquee, int changed, int defaults) {
        this.text = text;
        this.copyText = copyText;
        this.copiedMessage = copiedMessage;
        this.copyLabel = copyLabel;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        // Narrowed to byte, and defaults to short, so values out of range wrap; a maxLines of
        // 300 is stored as 44.
        this.maxLines = (byte)maxLines;
        this.textAlign = textAlign;
        this.marquee = marquee;
        this.changed = changed;
        this.defaults = (short)defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The stored changed value is ORed with 1 before updateChangedFlags, so bit 0 is set on
        // every rerun: a stored 6 becomes 7, while a stored 7 stays 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // maxLines and defaults widen back from byte and short with sign extension, so a maxLines
        // of 200 arrives as -56.
        PlayerControlsKt.CopyableText(this.text, this.copyText, this.copiedMessage, this.copyLabel, this.style, this.color, this.modifier, this.maxLines, this.textAlign, this.marquee, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
