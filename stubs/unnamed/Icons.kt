// Hands on to material3's Icon for an ImageVector (IconKt.Icon-ww6aTOc) under the name the compiled screens call; the settings content's battery icon and picker close button.
package unnamed

import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    /** The battery icon, built once by the settings content. */
    @JvmField var batteryCharging: ImageVector? = null

    /** The candidate picker's close button content. */
    @JvmField val pickerAction: @androidx.compose.runtime.Composable () -> Unit =
        { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, null) }

    private val method = Class.forName("androidx.compose.material3.IconKt").methods.first { it.name == "Icon-ww6aTOc" && it.parameterTypes[0] == ImageVector::class.java }

    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        method.invoke(null, imageVector, contentDescription, modifier, tint, composer, 0, default)
    }
}
