// Binds the coroutine names of the app-function service to kotlinx.coroutines: its scope, a SupervisorJob, the worker dispatcher (Dispatchers.Default).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Wraps a given context as a scope, makes SupervisorJobs, and hands out Dispatchers.Default lazily
 * as the worker dispatcher.
 */
interface ServiceScope : CoroutineScope

object CoroutineScopes {
    @JvmStatic
    fun create(context: CoroutineContext): ServiceScope = object : ServiceScope {
        override val coroutineContext = context
    }

    @JvmStatic
    fun cancel(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}

object JobFactory {
    @JvmStatic
    fun create(): CompletableJob = SupervisorJob()
}

object AppFunctionDispatchers {
    val worker: Lazy<CoroutineDispatcher> = lazy { Dispatchers.Default }
}

object DispatchersHolder {
    @JvmField
    val DEFAULT: Lazy<CoroutineDispatcher> = AppFunctionDispatchers.worker
}
