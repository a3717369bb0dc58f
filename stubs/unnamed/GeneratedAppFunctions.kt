// Stand-in for the app-functions library's access to the app's generated code: the aggregated inventory and invoker, and the
// serializable factories by qualified name.
package unnamed

import android.util.Log
import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker

object GeneratedAppFunctions {
    fun inventory(): AggregatedAppFunctionInventory? = try {
        ImplLoader.load(AggregatedAppFunctionInventory::class.java, "$", "_Impl")
    } catch (e: Exception) {
        Log.d("AppFunctions", "Cannot find AggregatedAppFunctionInventory implementation", e)
        null
    }

    val invoker: Lazy<AggregatedAppFunctionInvoker> = lazy {
        ImplLoader.load(AggregatedAppFunctionInvoker::class.java, "$", "_Impl")
    }

    /** The factory of a serializable type is $<SimpleName>Factory beside it. */
    val registry: Lazy<(String) -> FunctionDataFactory> = lazy {
        { qualifiedName: String ->
            val factoryName = qualifiedName.substringBeforeLast('.') + ".$" + qualifiedName.substringAfterLast('.') + "Factory"
            Class.forName(factoryName).getDeclaredConstructor().newInstance() as FunctionDataFactory
        }
    }
}
