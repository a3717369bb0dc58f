// Hands on to material3's Text (TextKt.Text--4IGK_g) under the name the compiled screens call; Java cannot name it.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object Texts {
    private val method = Class.forName("androidx.compose.material3.TextKt").methods.first { it.name == "Text--4IGK_g" && it.parameterTypes[0] == String::class.java }

    /**
     * The callers pass the parameters their Text kept, with the masks of an 18-parameter Text that has
     * autoSize at 3; this Text has none, so the default mask moves down past it. The left-out
     * parameters (fontStyle, fontFamily, onTextLayout) are marked default there. The seventh slot
     * holds the text decoration, or the alignment (v64) where a caller aligns its text.
     */
    @JvmStatic
    fun text(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val mask = (default and 7) or ((default shr 1) and 0x1FFF8)
        method.invoke(null, text.orEmpty(), modifier, color, fontSize, null, fontWeight, null, letterSpacing, textDecoration as? TextDecoration,
            (textDecoration as? v64)?.let { TextAlign.values()[it.value - 1] },
            lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, 0, 0, mask)
    }
}
