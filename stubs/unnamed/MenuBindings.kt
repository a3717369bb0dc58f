// Binds the obfuscated Compose names of the menu and top-bar content (ActionMenuContent) to material3, the material icons and the vector builder of Compose ui.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object dz { @JvmStatic fun y() = Icons.AutoMirrored.Filled.ArrowBack }
object ad2 { @JvmStatic fun s() = Icons.Filled.Add }
object g62 {
    @JvmStatic fun A() = Icons.Filled.Face
}
object jj2 {
    @JvmStatic fun F() = Icons.Filled.Edit
}
object ku1 {
    @JvmStatic fun B() = Icons.Filled.Delete
    /** Intrinsics.areEqual. */
    @JvmStatic fun l(a: Any?, b: Any?): Boolean = a == b
}

/** Modifier.background(color, shape). */
object hs {
    @JvmStatic fun p(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
}

/** The icons built on first use, kept here. */
object m62 { @JvmField var a: ImageVector? = null }
object w52 { @JvmField var a: ImageVector? = null }
object y22 {
    @JvmField var a: ImageVector? = null
    @JvmField var b: ImageVector? = null
}

/** ImageVector.Builder: b() builds; a(builder, nodes, fill) adds a filled path. */
class ko1(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int, autoMirror: Boolean, default: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic fun a(builder: ko1, nodes: List<PathNode>, fill: p34) {
            builder.builder.addPath(nodes, fill = SolidColor(Color(fill.color.toULong())))
        }
    }
}

/** A solid fill colour (packed). */
class p34(@JvmField val color: Long)

/** PathBuilder: the path commands in the letters the icons use; a holds the nodes. */
class ui1(kind: Byte) {
    @JvmField val a = ArrayList<PathNode>()

    fun n(x: Float, y: Float) { a += PathNode.MoveTo(x, y) }
    fun l(x: Float, y: Float) { a += PathNode.LineTo(x, y) }
    fun m(dx: Float, dy: Float) { a += PathNode.RelativeLineTo(dx, dy) }
    fun j(x: Float) { a += PathNode.HorizontalTo(x) }
    fun k(dx: Float) { a += PathNode.RelativeHorizontalTo(dx) }
    fun q(y: Float) { a += PathNode.VerticalTo(y) }
    fun r(dy: Float) { a += PathNode.RelativeVerticalTo(dy) }
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { a += PathNode.CurveTo(x1, y1, x2, y2, x3, y3) }
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { a += PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun o(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { a += PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2) }
    fun f() { a += PathNode.Close }
}

/** The theme as the menu content reads it: a, colours (g and b icon tints, x the error colour); b, type (o a small label). */
class xc2(colors: ColorScheme, type: androidx.compose.material3.Typography) {
    @JvmField val a = Colors(colors)
    @JvmField val b = Type(type)

    class Colors(colors: ColorScheme) {
        @JvmField val g = colors.onSurfaceVariant.value.toLong()
        @JvmField val b = colors.onSurfaceVariant.value.toLong()
        @JvmField val x = colors.error.value.toLong()
    }

    class Type(type: androidx.compose.material3.Typography) {
        @JvmField val o: TextStyle = type.labelSmall
    }
}

object zc2 {
    @JvmField val a = staticCompositionLocalOf { xc2(androidx.compose.material3.darkColorScheme(), androidx.compose.material3.Typography()) }

    /** Provides the theme's colours and type under [a]. */
    @Composable fun Provide(content: @Composable () -> Unit) =
        CompositionLocalProvider(a provides xc2(MaterialTheme.colorScheme, MaterialTheme.typography), content = content)
}
