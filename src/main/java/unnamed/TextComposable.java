package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final String label;
    public final short minLines;
    public final String secondary;
    public final String tertiary;
    public final String text;
    public final TextStyle style;
    public final long fontSize;
    public final Modifier modifier;
    public final byte alignment;
    public final v64 overflow;
    public final boolean singleLine;
    public final int maxLines;

    /**
     * The string fields shift by one: secondary goes into label, tertiary into secondary and
     * iconClickDescription into tertiary.
     */
    public TextComposable(String text, String secondary, String tertiary, String iconClickDescription, TextStyle style, long fontSize, Modifier modifier, int alignment, v64 overflow, boolean singleLine, int maxLines, int minLines) {
        this.text = text;
        this.label = secondary;
        this.secondary = tertiary;
        this.tertiary = iconClickDescription;
        this.style = style;
        this.fontSize = fontSize;
        this.modifier = modifier;
        // Narrowed to byte, and minLines to short, so values out of range wrap; an alignment of
        // 300 is stored as 44.
        this.alignment = (byte)alignment;
        this.overflow = overflow;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = (short)minLines;
    }

    @Override
    public final Object invoke(Object arg2, Object changed) {
        Composer composer = (Composer)arg2;
        ((Integer)changed).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.maxLines | 1);
        PlayerControlsKt.CopyableText(this.text, this.label, this.secondary, this.tertiary, this.style, this.fontSize, this.modifier, this.alignment, this.overflow, this.singleLine, composer, i, minLines);
        return Unit.INSTANCE;
    }
}
