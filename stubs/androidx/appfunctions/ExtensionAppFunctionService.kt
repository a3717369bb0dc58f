// Stand-in for the app-functions library's extension service (not served; the app runs PlatformAppFunctionService): the accessor MultiStepCoroutine kind 17 calls.
package androidx.appfunctions

import unnamed.AppFunctionResult
import unnamed.ExecuteAppFunctionRequest

abstract class ExtensionAppFunctionService {
    abstract suspend fun executeFunction(request: ExecuteAppFunctionRequest): AppFunctionResult

    companion object {
        suspend fun `_access$executeFunction`(service: ExtensionAppFunctionService, request: ExecuteAppFunctionRequest) =
            service.executeFunction(request)
    }
}
