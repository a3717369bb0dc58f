// Stand-in for the app-functions library's access to the app's generated code: the aggregated inventory and invoker (DefaultLocalProvider
// kinds 24 and 26), and the serializable factories by qualified name.
package unnamed

import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker

object GeneratedAppFunctions {
    fun inventory(): AggregatedAppFunctionInventory? = DefaultLocalProvider(24).get() as AggregatedAppFunctionInventory?

    val invoker: Lazy<AggregatedAppFunctionInvoker> = lazy { DefaultLocalProvider(26).get() as AggregatedAppFunctionInvoker }

    /** The factory of a serializable type is $<SimpleName>Factory beside it. */
    val registry: Lazy<(String) -> FunctionDataFactory> = lazy {
        { qualifiedName: String ->
            val factoryName = qualifiedName.substringBeforeLast('.') + ".$" + qualifiedName.substringAfterLast('.') + "Factory"
            Class.forName(factoryName).getDeclaredConstructor().newInstance() as FunctionDataFactory
        }
    }
}
