// Binds the names ComposeLambda uses: the composer, modifiers, layouts, text and click of its sleep-timer kinds (0, 16) hand on to the real Compose runtime, ui, foundation and material3; the names only its library kinds use are plain stand-ins the app never runs.
package unnamed.composelambda

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.Action
import unnamed.HandleKind
import unnamed.PlayerControlsKt
import unnamed.PlayerController
import unnamed.compose

/** A compiled composable's body: receiver and value as its kind takes them (a composer and its flags). */
interface ComposeFunction : Function2<Any?, Any?, Any?>

class UnitResult { companion object { @JvmField val INSTANCE = Unit } }

/** A state the kinds capture: the real [MutableState]. */
class MutableValue(@JvmField val state: MutableState<Any?>) {
    var value: Any?
        get() = state.value
        set(v) { state.value = v }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun of(state: MutableState<*>) = MutableValue(state as MutableState<Any?>)
    }
}

/** What the sleep-timer picker sets: the player's controller. */
interface TimerScope { fun setSleepTimer(minutes: Int) }

class UiModifier(@JvmField val modifier: Modifier) { fun then(other: UiModifier) = UiModifier(modifier.then(other.modifier)) }
class LocalMap(@JvmField val map: CompositionLocalMap)
open class Policy(@JvmField val policy: MeasurePolicy)
class ColumnPolicy(policy: MeasurePolicy) : Policy(policy)
class RowPolicy(policy: MeasurePolicy) : Policy(policy)
class BoxPolicy(policy: MeasurePolicy) : Policy(policy)

object EmptyModifier { @JvmField val INSTANCE = UiModifier(Modifier) }
object ComposerSentinels { @JvmField val EMPTY = Composer.Empty }



object LayoutKit {
    @JvmField val columnArrangement = Arrangement.Top
    @JvmField val rowArrangement = Arrangement.Start
    @JvmStatic fun section(section: SectionData, onSelect: Callback, onDismiss: Action, composer: UiComposer, flags: Int) {}
}




object StringResources {
    @JvmStatic fun text(id: Int, composer: UiComposer) = composer.composer.compose { stringResource(id) }
    @JvmStatic fun formatText(id: Int, args: Array<Any>, composer: UiComposer) = composer.composer.compose { stringResource(id, *args) }
}

object TextKit {
    /**
     * Only text, modifier and color reach Material3's Text. fontSize, fontStyle, letterSpacing,
     * decoration, lineHeight, overflow, softWrap, maxLines, minLines and style are ignored, so the
     * text uses the ambient style for each of them. Material3's Text applies every one of these
     * arguments it is given.
     */
    @JvmStatic fun text(text: String, modifier: UiModifier, color: Long, fontSize: Long, fontStyle: Any?, letterSpacing: Long, decoration: Any?, lineHeight: Long,
                        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: UiComposer, changed: Int, changed1: Int, defaults: Int) =
        composer.composer.compose { Text(text, modifier.modifier, Color(color.toULong())) }
}

object PaddingModifiers {
    @JvmStatic fun padding(modifier: UiModifier, horizontal: Float, vertical: Float, defaults: Int) = UiModifier(modifier.modifier.padding(horizontal.dp, vertical.dp))
}

object SizeModifiers {
    @JvmField val fillWidth = UiModifier(Modifier.fillMaxWidth())
    @JvmStatic fun size(modifier: UiModifier, width: Float, height: Float) = UiModifier(modifier.modifier.size(width.dp, height.dp))
}

object ComponentKit {
    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.toList()
    @JvmStatic fun actionRow(action: ActionModel, onConfirm: Action, onDismiss: Action, composer: UiComposer, flags: Int) {}
    @JvmStatic fun container(modifier: UiModifier, style: ContainerStyle, content: ComposableBlock, composer: UiComposer, flags: Int) {}
    @JvmStatic fun onEvent(modifier: UiModifier, callback: Callback) = modifier
}

object ClickKit {
    @JvmField var cachedButtonContent: ComposableBlock? = null
    /**
     * enabled and label are never read, so the click always fires and carries no label. Compose's
     * clickable drops clicks while enabled is false and uses the label to describe the click
     * action.
     */
    @JvmStatic fun clickable(modifier: UiModifier, enabled: Boolean, label: String?, onClick: Action, defaults: Int) =
        UiModifier(modifier.modifier.clickable(onClick = { onClick.invoke() }))
    @JvmStatic fun item(icon: IconModel, style: IconStyle, content: ComposableBlock, composer: UiComposer, flags: Int) {}
}

/** The sleep timer chip: the player controls' SleepTimerButton. */
object SleepTimerKit {
    @JvmStatic fun timerRow(remainingMs: Long?, scope: TimerScope, context: Context, composer: UiComposer, flags: Int) =
        PlayerControlsKt.SleepTimerButton(remainingMs, scope as PlayerController, context, composer.composer, flags)
}

// Plain stand-ins: names only the library kinds (1 to 15, 17 to 21 and the default) use.
interface Callback
interface SectionData
interface PromptModel
interface ActionModel
interface GridItem
interface GridState
interface EditState
interface IconModel
interface IconStyle
interface ContainerStyle
interface SheetState
interface PagerModel
interface PlayState
interface ScrollPosition
interface ColorHolder
interface ClickListener
interface HapticFeedback
interface BrushFill
interface ViewHaptics : HapticFeedback { fun perform(type: Int) }
interface Controller { companion object { @JvmField val ownerType: Class<*> = Controller::class.java } }
interface ContentHost { fun show(controller: Controller, content: ComposableBlock, composer: UiComposer, flags: Int) }
class ClickHandler(@JvmField val controller: Controller)
enum class SizeMode { Max }
object ColumnContext
class BlockBody(@JvmField val kind: Byte)
class ComposableBlock(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val body: BlockBody) { fun invoke(scope: Any?, composer: UiComposer, flags: Int) {} }
object CachedBlocks { @JvmField var actionContent: ComposableBlock? = null }
class ActionClick(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val state: MutableValue, @JvmField val kind: Byte) : Action { override fun invoke() {} }
class ValueSetter(@JvmField val target: MutableValue, @JvmField val kind: Byte) : Callback
class ChannelGesture(@JvmField val pair: ChannelPair, @JvmField val kind: Byte) : Callback
class ClickEffect(@JvmField val handler: ClickHandler, @JvmField val extra: Any?, @JvmField val kind: Byte) : ComposeFunction { override fun invoke(p1: Any?, p2: Any?): Any? = Unit }
class Palette(@JvmField val value: Long) { fun color() = value }
class ChannelStation(@JvmField val palette: Palette)
class ChannelPair(@JvmField val firstKey: Any?, @JvmField val secondKey: Any?, @JvmField val station: ChannelStation)
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun isEmpty() = left >= right || top >= bottom
    fun minDimension() = minOf(right - left, bottom - top)
    fun topLeft() = pack(left, top)
    fun size() = pack(right - left, bottom - top)
    private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
}
class CornerShape(@JvmField val radius: Long)
class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int, @JvmField val effect: Any?, @JvmField val defaults: Int)
class DrawCanvas { fun save() {} }
class DrawState(@JvmField val transform: Any?) { fun size() = 0L; fun canvas() = DrawCanvas() }
interface ClipTransform { fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) }
interface DrawingScope {
    fun drawContext(): DrawState
    companion object { @JvmStatic fun drawRoundRect(scope: DrawingScope, brush: BrushFill, topLeft: Long, size: Long, radius: Long, style: StrokeStyle?, defaults: Int) {} }
}
object DrawSupport {
    @JvmStatic fun restore(state: DrawState, size: Long) {}
    @JvmStatic fun content(flags: Int, content: ComposableBlock, composer: UiComposer, node: Boolean) { composer.endGroup(node) }
}
object GeometryKit {
    @JvmStatic fun shrinkCorner(inset: Float, radius: Long) = radius
    @JvmStatic fun withGesture(modifier: UiModifier, callback: Callback) = modifier
}
/** A box: the children measured within the constraints and placed at its top start. */
object BoxLayout {
    /**
     * alignment is never read, so a center or end alignment still leaves every child at 0, 0.
     * Compose's Box offsets each child by the alignment it is given, or by the child's own align
     * modifier. Measuring with minimum width and height of zero when propagate is false matches
     * Box.
     */
    @JvmStatic fun measurePolicy(alignment: Alignment, propagate: Boolean) = BoxPolicy(MeasurePolicy { measurables, constraints ->
        val placeables = measurables.map { it.measure(if (propagate) constraints else constraints.copy(minWidth = 0, minHeight = 0)) }
        layout(maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0), maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)) {
            placeables.forEach { it.place(0, 0) }
        }
    })
}
object PromptKit {
    @JvmStatic fun prompt(prompt: PromptModel, onConfirm: Action, onDismiss: Action, composer: UiComposer, flags: Int) {}
    @JvmStatic fun observe(modifier: UiModifier, callback: Callback) = modifier
}
object ButtonKit {
    @JvmStatic fun button(onClick: Action, modifier: UiModifier?, enabled: Boolean, shape: Any?, colors: Any?, border: Any?, content: ComposableBlock, composer: UiComposer, changed: Int, defaults: Int) {}
}
object SharedFunctions {
    @JvmStatic fun urlList(urls: java.util.ArrayList<*>, onSelect: Callback, onTop: Action, composer: UiComposer, flags: Int) {}
    @JvmStatic fun modifierFor(key: Any?) = EmptyModifier.INSTANCE
}
object SheetKit { @JvmStatic fun sheet(modifier: UiModifier, state: SheetState, content: ComposableBlock, composer: UiComposer, flags: Int) {} }
object ChoiceKit { @JvmStatic fun choices(list: List<*>, selected: String, onSelect: Callback, composer: UiComposer, flags: Int) {} }
object RowKit {
    @JvmStatic fun textRow(item: String, state: PlayState, onLongClick: Callback, composer: UiComposer, flags: Int) {}
    @JvmStatic fun height(modifier: UiModifier, mode: SizeMode) = modifier
    @JvmStatic fun scroll(modifier: UiModifier, position: ScrollPosition, enabled: Boolean) = modifier
}
object PagerKit { @JvmStatic fun pager(state: PagerModel, modifier: UiModifier, content: ComposableBlock, composer: UiComposer, flags: Int) {} }
object EffectKit { @JvmStatic fun launch(effect: ComposeFunction, composer: UiComposer, key: Controller) {} }
object ChannelGridKit {
    @JvmStatic fun grid(flags: Int, composer: UiComposer, modifier: UiModifier, state: GridState, item: GridItem) {}
    @JvmStatic fun cardColor(pair: ChannelPair?) = 0L
    @JvmStatic fun clickHandler(listener: ClickListener, composer: UiComposer): ClickHandler? = null
    @JvmStatic fun card(modifier: UiModifier, color: Long, pair: ChannelPair, index: Int, handler: ClickHandler?, enabled: Boolean, onDone: Action, composer: UiComposer, changed: Int, defaults: Int) {}
    @JvmStatic fun spacer(modifier: UiModifier, composer: UiComposer, flags: Int) {}
}
class ScrollAccumulator { @JvmField var consumed = 0f }
abstract class ScrollLogic(@JvmField val scope: Any?) {
    abstract fun toOffset(delta: Float): Long
    abstract fun reverse(delta: Float): Float
    abstract fun toDelta(offset: Long): Float
    abstract fun dispatch(scope: Any?, offset: Long, source: Int): Long
}
class ScrollHolder(@JvmField val logic: ScrollLogic)
class OffsetRef { @JvmField var value = 0L }
interface PointerChange { fun consume() }
/** An x, y pair of floats packed in one long. */
class PointerOffset(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun plus(a: Long, b: Long): Long {
            val x = Float.fromBits((a shr 32).toInt()) + Float.fromBits((b shr 32).toInt())
            val y = Float.fromBits(a.toInt()) + Float.fromBits(b.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
abstract class SelectionManager(@JvmField val haptics: HapticFeedback?) {
    abstract fun updateHandle(kind: HandleKind, position: Long)
    abstract fun updateSelection(position: Long): Boolean
    abstract fun dragPosition(): Long
}
