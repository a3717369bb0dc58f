// Binds the name Sizes, which the compiled alarm screens use, to the size modifiers the other compiled screens call SizeModifiers (ComposeBindings.kt); width is foundation's width in dp.
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    @JvmField val FILL: Modifier = SizeModifiers.fillWidth

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = SizeModifiers.size(modifier, size)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
