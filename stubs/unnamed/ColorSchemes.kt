// Hands on to material3 ColorScheme's colours as packed longs; Java cannot name their getters.
package unnamed

import androidx.compose.material3.ColorScheme

object ColorSchemes {
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
}
