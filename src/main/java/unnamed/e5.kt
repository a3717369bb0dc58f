package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/** The modifier helpers the compiled player controls call under this name. */
@Suppress("ClassName")
object e5 {
    /** background(brush): bit 2 of the mask leaves the shape at its default. */
    @JvmStatic fun o(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int) =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape!!)

    @JvmStatic fun u0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun D0(modifier: Modifier, state: ScrollState, enabled: Boolean) = modifier.verticalScroll(state, enabled)

    @JvmStatic fun A0(composer: Composer) = composer.compose { rememberScrollState() }

    /** The live badge's dot; the extended icon set is not on the class path. */
    @JvmStatic fun f0() = liveDot

    private val liveDot by lazy {
        ImageVector.Builder("Filled.FiberManualRecord", 24.dp, 24.dp, 24f, 24f).addPath(listOf(PathNode.MoveTo(12f, 4f),
            PathNode.ArcTo(8f, 8f, 0f, true, true, 12f, 20f), PathNode.ArcTo(8f, 8f, 0f, true, true, 12f, 4f), PathNode.Close),
            fill = SolidColor(Color.Black)).build()
    }
}
