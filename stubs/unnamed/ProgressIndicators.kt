// Hands on to material3's indeterminate CircularProgressIndicator (-LxG7B9w) under the name the compiled screens call.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    private val method = Class.forName("androidx.compose.material3.ProgressIndicatorKt").methods.first { it.name == "CircularProgressIndicator-LxG7B9w" }

    /** gapSize is a later parameter this indicator does not have; the mask keeps the first five. */
    @JvmStatic
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, default: Int) {
        method.invoke(null, modifier, color, strokeWidth, trackColor, strokeCap, composer, 0, default and 31)
    }
}
