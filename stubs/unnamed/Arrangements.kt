// Hands on to foundation's horizontal arrangements under the names the compiled screens use.
package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val Start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val Center: Arrangement.Horizontal = Arrangement.Center
    @JvmField val SpaceBetween: Arrangement.Horizontal = Arrangement.SpaceBetween
}
