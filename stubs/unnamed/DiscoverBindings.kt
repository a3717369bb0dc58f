// Binds the Compose names the compiled discover row (DiscoverItemContent) uses to the real ui, foundation and material3 members and to the row adapters of ComposeBindings.kt.
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The node updater the other compiled layouts call Updater. */
object NodeUpdater {
    @JvmStatic fun <N, V> set(setter: N.(V) -> Unit, composer: Composer, value: V) = Updater.set(setter, composer, value)

    @JvmStatic fun commit(composer: Composer) = Updater.commit(composer)
}

object KeyHashUpdater {
    @JvmStatic fun <T> apply(hash: Int, composer: Composer, block: T.(Int) -> Unit, updater: Composer) = Support.updateKeyHash(hash, composer, block, updater)
}

/** Modifier.padding(start, top, end, bottom) in dp. */
object SidePadding {
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** PathFillType.NonZero. */
object VectorDefaults { @JvmField val fillType = 0 }

/** The icons built on first use, kept here. */
object CheckIconHolder { @JvmField var check: ImageVector? = null }
object WarningIconHolder { @JvmField var warning: ImageVector? = null }

object StatIcons { @JvmStatic fun counterIcon() = androidx.compose.material.icons.Icons.Filled.ThumbUp }

/** Stand-in: the row drops what it looks up. */
object NameLookup {
    @JvmField val entries: List<Any?> = emptyList()

    @JvmStatic fun lookup(name: String, label: String): Any? = null
}

@Suppress("UNCHECKED_CAST")
private fun Function2<*, *, *>.draw(composer: Composer) = (this as (Composer, Int) -> Unit)(composer, 0)

object TonalButtons {
    @JvmStatic fun tonalIconButton(onClick: ObjectSupplier, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
        composer.compose { FilledTonalIconButton({ onClick.get() }, modifier ?: Modifier) { content.draw(currentComposer) } }
}

object IconButtons {
    @JvmStatic fun iconButton(onClick: ObjectSupplier, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
        composer.compose { IconButton({ onClick.get() }, modifier ?: Modifier) { content.draw(currentComposer) } }
}
