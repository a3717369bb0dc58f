// Binds the name ComposeNodes, which the compiled alarm layouts use, to the node updater the other compiled layouts call Updater (ComposeBindings.kt).
package unnamed

import androidx.compose.runtime.Composer

object ComposeNodes {
    @JvmStatic
    fun <N, V> set(setter: N.(V) -> Unit, composer: Composer, value: V) = Updater.set(setter, composer, value)

    @JvmStatic
    fun commitKeyHash(composer: Composer) = Updater.commit(composer)
}
