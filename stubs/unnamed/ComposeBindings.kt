// Binds the Compose names the decompiled rows call to the real foundation, ui and material3 functions that Java cannot call (inline, mangled or value-class ones).
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

/** Runs composable content in the group of the caller that holds [Composer]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.compose(content: @Composable () -> T): T = (content as (Composer, Int) -> T)(this, 0)

object CommonUtils {
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
}

object SizeModifiers {
    @JvmField val fillWidth = Modifier.fillMaxWidth()

    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
}

/** Arrangement.spacedBy: [space] dp between the children. */
class SpacedArrangement(space: Float, alignment: Any?) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/** The node updater of Layout: a value is applied only when inserting or when it changed. */
object Updater {
    @JvmStatic fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) =
        androidx.compose.runtime.Updater<T>(composer).set(value, block)

    /** Nothing is left pending: set applies at once. */
    @JvmStatic fun commit(composer: Composer) {}
}

object Support {
    @JvmStatic fun <T> updateKeyHash(hash: Int, composer: Composer, block: T.(Int) -> Unit, updater: Composer) =
        Updater.set(block, updater, hash)
}

object ImageSupport {
    @JvmStatic fun image(bitmap: ImageBitmap, description: String?, modifier: Modifier, composer: Composer, changed: Int) =
        composer.compose { Image(bitmap, description, modifier) }
}
