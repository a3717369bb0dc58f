// Stand-in for the app-functions library's AggregatedAppFunctionInvoker: the base of the invoker the app generates.
package androidx.appfunctions.internal

abstract class AggregatedAppFunctionInvoker {
    /** Calls the function with the given id; parameters are keyed by parameter name. */
    abstract suspend fun unsafeInvoke(appFunctionContext: Any?, functionIdentifier: String, parameters: Map<String, Any?>): Any?
}
