// Hands on to foundation's size modifiers (fillMaxWidth, size and width in dp) under the names the compiled screens use.
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    @JvmField val FILL: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
