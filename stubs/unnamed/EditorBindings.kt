// Binds the Compose names the decompiled station editor calls (Sizing, Outlined, CardStyles, ComposeSupport) to the real foundation and material3 functions that Java cannot call (mangled or value-class ones).
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object Sizing {
    @JvmField val fillSize = Modifier.fillMaxSize()

    @JvmStatic fun widthAtMost(modifier: Modifier, max: Float) = modifier.widthIn(max = max.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
}

object Outlined {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, Color(color.toULong()), shape)

    /** OutlinedTextField with the parameters the editor's calls keep; bit 17 of [default] leaves singleLine at its default. */
    @JvmStatic fun textField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, readOnly: Boolean, textStyle: TextStyle?,
        label: (@Composable () -> Unit)?, supportingText: (@Composable () -> Unit)?, isError: Boolean, visualTransformation: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape,
        colors: TextFieldColors, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.compose {
        OutlinedTextField(value, onValueChange, modifier, label = label, supportingText = supportingText, isError = isError,
            singleLine = singleLine && default and (1 shl 17) == 0, shape = shape, colors = colors)
    }
}

object CardStyles {
    @JvmStatic fun colors(containerColor: Long, composer: Composer): CardColors = composer.compose { CardDefaults.cardColors(containerColor = Color(containerColor.toULong())) }

    /** The mask gives the defaulted elevations; only the resting one is set here. */
    @JvmStatic fun elevation(default: Int, elevation: Float, composer: Composer): CardElevation = composer.compose { CardDefaults.cardElevation(defaultElevation = elevation.dp) }
}

object ComposeSupport {
    /** Bit 0 of [default] leaves enabled at its default (true). */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Any?, default: Int) =
        modifier.clickable(enabled = enabled || default and 1 != 0, onClickLabel = label) { onClick() }
}
