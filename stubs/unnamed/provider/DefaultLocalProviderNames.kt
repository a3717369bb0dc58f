// Stand-ins for the names that only DefaultLocalProvider's library kinds use (Compose locals' missing-value errors, a config list,
// the app-functions translator selector and schema inventory holder, kotlinx.coroutines' main dispatcher) and Kotlin's asList.
package unnamed.provider

import android.os.Handler
import androidx.appfunctions.internal.SchemaAppFunctionInventory

object ProviderErrors { @JvmStatic fun fail(name: String): Unit = error("CompositionLocal $name not present") }
object StateErrors { @JvmStatic fun raise(message: String): Unit = error(message) }
object Diagnostics { @JvmStatic fun warn(message: String) {} }
class DefaultProviderException(code: Int) : IllegalStateException()
object ConfigKeys {
    @JvmField val keys: Iterable<String> = emptyList()
    @JvmStatic fun value(key: String): String? = null
}
object ConfigNames { @JvmStatic fun normalize(key: String): String? = null }
class ConfigEntry(val name: String, val value: String)
object ArrayUtils { @JvmStatic fun toList(array: Array<String>): List<String> = array.asList() }
open class TranslatorSelector
object InventoryHolder {
    @JvmStatic fun getInstance(): SchemaAppFunctionInventory? = null
    @JvmField val lazyInventory: Lazy<SchemaAppFunctionInventory?> = lazy { null }
}
class MainDispatcher(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
