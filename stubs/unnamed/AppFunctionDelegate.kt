// Stand-in for the app-functions library's service delegate: finds a request's function, reads its parameters, calls the
// generated invoker on the worker and encodes the result with the factory of its type.
package unnamed

import android.content.Context
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** What a function call is run through: the generated invoker. */
interface FunctionServiceHolder {
    val invoker: AggregatedAppFunctionInvoker
}

class AppFunctionDelegate(
    private val context: Context,
    private val workerContext: CoroutineContext,
    private val inventory: AppFunctionInventory,
    override val invoker: AggregatedAppFunctionInvoker,
    private val registry: (String) -> FunctionDataFactory,
) : FunctionServiceHolder {

    suspend fun executeAppFunction(request: ExecuteAppFunctionRequest): AppFunctionResult =
        execute(inventory, request) { parameters -> invoke(request, parameters) }

    /** The call itself, on the worker (MultiStepCoroutine kind 8). */
    suspend fun invoke(request: ExecuteAppFunctionRequest, parameters: Map<String, Any?>): Any? =
        withContext(workerContext) { invoker.unsafeInvoke(FunctionDataContext(context), request.functionId, parameters) }

    suspend fun execute(
        inventory: AppFunctionInventory,
        request: ExecuteAppFunctionRequest,
        call: suspend (Map<String, Any?>) -> Any?,
    ): AppFunctionResult {
        val function = inventory.functionIdToMetadataMap[request.functionId]
            ?: throw FunctionUnavailableException(request.functionId + " is not available")
        // Values are read in the order of the function's parameters, keyed by each one's name.
        val parameters = LinkedHashMap<String, Any?>()
        for (parameter in function.parameters) {
            val name = (parameter as AppFunctionParameterMetadata).name
            parameters[name] = request.functionParameters.values[name]
        }
        val result = call(parameters)
        val type = function.response.valueType as ObjectTypeSchema
        return CallSuccess(registry(type.qualifiedName).toAppFunctionData(FunctionDataContext(context), result))
    }
}

/** The context MultiStepCoroutine kind 8 hands the invoker; it holds no service. */
class FunctionContextLambda(val kind: Int)
