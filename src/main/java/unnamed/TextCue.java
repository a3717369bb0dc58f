/*
 * Pairs a CueData built from styled text and placement with an index.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class TextCue {
    public static final TaggedOperation EMPTY = new TaggedOperation((byte) 5);
    public final CueData cue;
    public final int index;

    public TextCue(SpannableStringBuilder builder, Layout.Alignment alignment, float textSize, int anchorType, float line, int lineAnchor, boolean hasBackground, int backgroundColor, int index) {
        // Without a background, the fill falls back to a fixed color rather than to the
        // backgroundColor argument.
        int fill = hasBackground ? backgroundColor : -16777216;
        // Integer.MIN_VALUE and -3.4028235E38f fill the CueData arguments this constructor takes
        // no input for.
        this.cue = new CueData(builder, alignment, null, null, textSize, 0, anchorType, line, lineAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, hasBackground, fill, Integer.MIN_VALUE, 0.0f, 0);
        this.index = index;
    }
}
