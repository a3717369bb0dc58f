package unnamed

import com.galnevia.appfunctions.RadioAppFunctionService
import kotlin.coroutines.Continuation

/**
 * Kind 2: calls the requested function of the service with its parameters, through the service's delegate.
 * completion is the slot of a suspend lambda's constructor.
 */
class FunctionRuntime(
    val request: ExecuteAppFunctionRequest,
    val service: RadioAppFunctionService,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (Map<String, Any?>) -> Any? {

    val delegate: AppFunctionDelegate get() = service.handle.value as AppFunctionDelegate

    override suspend fun invoke(parameters: Map<String, Any?>): Any? = delegate.invoke(request, parameters)
}
