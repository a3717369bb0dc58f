// Hands on to the Compose runtime's Updater.set (apply a value to the node when it is new or changed) for the compiled layouts.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposeNodes {
    @JvmStatic
    fun <N, V> set(setter: N.(V) -> Unit, composer: Composer, value: V) {
        Updater<N>(composer).set(value, setter)
    }

    /** The key hash is applied by set; this runtime has no further step after it. */
    @JvmStatic
    fun commitKeyHash(composer: Composer) {
    }
}
