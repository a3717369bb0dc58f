package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 4: one app-function call as the service launches it. Failures reach the caller as error results,
 * as in PlatformAppFunctionService. completion is the slot of a suspend lambda's constructor.
 */
class ExecuteFunctionLambda(
    val inventory: AppFunctionInventory,
    val request: ExecuteAppFunctionRequest,
    val runtime: FunctionRuntime,
    val consumer: ResultConsumer,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            runtime.delegate.execute(inventory, request, runtime)
        } catch (e: FunctionCallException) {
            FunctionErrorResult(e)
        } catch (e: Exception) {
            FunctionErrorResult(UnknownFunctionCallException(e.message))
        }
        consumer.accept(result)
    }
}
