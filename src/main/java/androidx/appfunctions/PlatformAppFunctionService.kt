/*
 * Runs app-function requests for the platform: onCreate builds a supervisor coroutine scope on the
 * worker dispatcher and a delegate from the generated inventory, invoker and registry. Each
 * execution request becomes its own coroutine in that scope, and its outcome goes to the result
 * consumer. The caller's cancellation signal cancels that request's job, and onDestroy cancels the
 * whole scope. Because scope and delegate are lateinit, onCreate must run before any execution
 * call.
 */
package androidx.appfunctions

import android.os.CancellationSignal
import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.internal.AggregatedAppFunctionInvoker
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppFunctionDelegate
import unnamed.AppFunctionDispatchers
import unnamed.AppFunctionInventory
import unnamed.AppFunctionResult
import unnamed.AppFunctionService
import unnamed.ExecuteAppFunctionRequest
import unnamed.FunctionCallException
import unnamed.FunctionErrorResult
import unnamed.GeneratedAppFunctions
import unnamed.UnknownFunctionCallException

class PlatformAppFunctionService : AppFunctionService() {
  private lateinit var scope: CoroutineScope
  private lateinit var delegate: AppFunctionDelegate

  override fun onCreate() {
    super.onCreate()
    // SupervisorJob keeps one failed request from cancelling the other requests running in the
    // same scope.
    scope = CoroutineScope(SupervisorJob() + AppFunctionDispatchers.worker.value)

    val workerContext = AppFunctionDispatchers.worker.value
    // checkNotNull throws IllegalStateException during creation if no generated inventory exists,
    // while resolveInventory passes the same nullable value straight through.
    val inventory: AggregatedAppFunctionInventory = checkNotNull(GeneratedAppFunctions.inventory())
    val invoker: AggregatedAppFunctionInvoker = GeneratedAppFunctions.invoker.value
    val registry = GeneratedAppFunctions.registry.value
    delegate = AppFunctionDelegate(this, workerContext, inventory, invoker, registry)
  }

  override fun onDestroy() {
    // Cancels every in-flight request coroutine before the service is torn down.
    scope.cancel()
    super.onDestroy()
  }

  override fun onExecuteFunction(
    request: ExecuteAppFunctionRequest,
    callback: CancellationSignal,
    resultCallback: Consumer<AppFunctionResult>,
  ) {
    val job =
      scope.launch {
        resultCallback.accept(executeFunction(request))
      }
    // Only this request's job is cancelled, and other requests in the shared scope keep running.
    callback.setOnCancelListener { job.cancel() }
  }

  // Failures are handed back to the caller as error results instead of being thrown.
  private suspend fun executeFunction(request: ExecuteAppFunctionRequest): AppFunctionResult {
    return try {
      delegate.executeAppFunction(request)
    } catch (e: FunctionCallException) {
      FunctionErrorResult(e)
    } catch (e: Exception) {
      FunctionErrorResult(UnknownFunctionCallException(e.message))
    }
  }

  override fun resolveInventory(): AppFunctionInventory? {
    return GeneratedAppFunctions.inventory()
  }

  companion object {
    /**
     * Forwards to the private executeFunction so callers outside the class can invoke it.
     */
    suspend fun `_access$executeFunction`(service: PlatformAppFunctionService, request: ExecuteAppFunctionRequest) =
      service.executeFunction(request)
  }
}
