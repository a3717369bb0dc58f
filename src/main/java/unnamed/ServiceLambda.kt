package unnamed

import com.galnevia.appfunctions.RadioAppFunctionService

/** Kind 8: the app-function service's delegate, built on first use from the generated invoker. */
class ServiceLambda(val service: RadioAppFunctionService, val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = AppFunctionDelegate(
        service,
        DispatchersHolder.DEFAULT.value,
        service.resolveInventory(),
        GeneratedAppFunctions.invoker.value,
        GeneratedAppFunctions.registry.value,
    )
}
