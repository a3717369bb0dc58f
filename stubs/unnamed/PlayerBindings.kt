// Binds the Compose names the compiled player controls (PlayerControlsKt) call to the real foundation, ui and material3 functions that Java cannot call (inline, mangled or value-class ones).
@file:Suppress("ClassName")

package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

private fun color(packed: Long) = Color(packed.toULong())

/** A Color boxed, with the colour helpers: b(alpha, color) is copy(alpha); b, f and g are Black, Transparent and Unspecified. */
class k60(@JvmField val value: Long) {
    companion object {
        @JvmField val b = Color.Black.value.toLong()
        @JvmField val f = Color.Transparent.value.toLong()
        @JvmField val g = Color.Unspecified.value.toLong()

        @JvmStatic fun b(alpha: Float, color: Long) = color(color).copy(alpha = alpha).value.toLong()
    }
}

/** TextAlign by its value (3 is Center). */
class v64(@JvmField val value: Int)

/** Brush.radialGradient of boxed colours around a packed Offset. */
class t83(colors: List<k60>, center: Long, radius: Float) : ShaderBrush() {
    private val gradient = Brush.radialGradient(colors.map { color(it.value) },
        Offset(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt())), radius) as ShaderBrush

    override fun createShader(size: Size): Shader = gradient.createShader(size)
}

object y5 {
    @JvmStatic fun o(colors: List<k60>): Brush = Brush.verticalGradient(colors.map { color(it.value) })
}

/** Size modifiers: c fillMaxSize, d height, m widthIn(max). */
object bu3 {
    @JvmField val c = Modifier.fillMaxSize()

    @JvmStatic fun d(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic fun m(modifier: Modifier, max: Float) = modifier.widthIn(max = max.dp)
}

/** Shapes: a is CircleShape, a() the pill (50 percent), b(dp) a rounded corner. */
object tg3 {
    @JvmField val a: Shape = CircleShape

    @JvmStatic fun a(): Shape = RoundedCornerShape(50)

    @JvmStatic fun b(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object ow {
    @JvmStatic fun g(modifier: Modifier, width: Float, color: Long, shape: Shape) = modifier.border(width.dp, color(color), shape)
}

/** clickable: bit 1 of the mask leaves enabled at its default. */
object cr1 {
    @JvmStatic fun m(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int) =
        modifier.clickable(enabled = enabled || mask and 1 != 0, onClickLabel = label, onClick = onClick)

    /** combinedClickable without indication: a long press runs onLongClick under its label. */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    @JvmStatic fun o(modifier: Modifier, interactionSource: MutableInteractionSource, longClickLabel: String, onLongClick: () -> Unit, onClick: () -> Unit) =
        modifier.combinedClickable(interactionSource, null, onLongClickLabel = longClickLabel, onLongClick = onLongClick, onClick = onClick)
}

object ed3 {
    @JvmStatic fun <T> j(value: T) = mutableStateOf(value)

    @JvmStatic fun r(id: Int, args: Array<Any>, composer: Composer): String = composer.compose { stringResource(id, *args) }
}

/** The icons these controls take from the extended icon set, which is not on the class path: plain solid shapes. */
private fun solid(name: String, vararg nodes: PathNode) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
    .addPath(nodes.toList(), fill = SolidColor(Color.Black)).build()

object ff3 {
    private val clip by lazy { solid("Filled.ContentCut", PathNode.MoveTo(5f, 5f), PathNode.HorizontalTo(19f), PathNode.VerticalTo(19f), PathNode.HorizontalTo(5f), PathNode.Close) }

    @JvmStatic fun g() = clip
}

object yw2 { @JvmField var r0: ImageVector? = null }
object ku4 { @JvmField var s: ImageVector? = null }

/** The player screen's background, v72.s, and the pause icon's cache. */
object v72 {
    @JvmField var F: ImageVector? = null

    @JvmStatic fun s(modifier: Modifier) = modifier.background(color(ColorPalette.colorSwatch28))
}

/** Slider colours by their ten packed values, thumb first. */
class hu3(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long) {
    fun colors() = SliderColors(color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j))

    companion object {
        @JvmStatic fun of(c: SliderColors) = hu3(c.thumbColor.value.toLong(), c.activeTrackColor.value.toLong(), c.activeTickColor.value.toLong(),
            c.inactiveTrackColor.value.toLong(), c.inactiveTickColor.value.toLong(), c.disabledThumbColor.value.toLong(),
            c.disabledActiveTrackColor.value.toLong(), c.disabledActiveTickColor.value.toLong(), c.disabledInactiveTrackColor.value.toLong(),
            c.disabledInactiveTickColor.value.toLong())
    }
}

/** Slider over a range, with material3's thumb and track. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
object wu3 {
    @JvmStatic fun a(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, reserved: Boolean, onValueChangeFinished: () -> Unit, colors: hu3,
        interactionSource: MutableInteractionSource?, thumb: Any, track: Any?, range: ClosedFloatingPointRange<Float>, composer: Composer, changed: Int) = composer.compose {
        Slider(value, onValueChange, modifier, onValueChangeFinished = onValueChangeFinished, colors = colors.colors(), valueRange = range)
    }
}

@Suppress("UNCHECKED_CAST")
object wk1 {
    @JvmStatic fun a(onDismiss: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any, text: Any, shape: Shape?,
        containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int, changed1: Int) = composer.compose {
        AlertDialog(onDismiss, confirmButton as @Composable () -> Unit, title = title as @Composable () -> Unit, text = text as @Composable () -> Unit,
            containerColor = color(containerColor), titleContentColor = color(titleColor), textContentColor = color(textColor))
    }
}

@Suppress("UNCHECKED_CAST")
object ld3 {
    @JvmStatic fun a(modifier: Modifier?, topBar: Any, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int, containerColor: Long,
        contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int, default: Int) = composer.compose {
        // A composable lambda is every FunctionN at once; Kotlin's cast to a function type would take it for its first arity.
        Scaffold(topBar = topBar as @Composable () -> Unit, containerColor = color(containerColor)) { (content as ComposableLambda).invoke(it, currentComposer, 0) }
    }
}

object yy {
    /** infiniteRepeatable, reversing at each end. */
    @JvmStatic fun D(animation: DurationBasedAnimationSpec<Float>, startOffset: Long, mask: Int) = infiniteRepeatable(animation, RepeatMode.Reverse)

    @JvmStatic fun j(block: suspend CoroutineScope.() -> Unit, composer: Composer, key: Any?) = composer.compose { LaunchedEffect(key, block) }
}
