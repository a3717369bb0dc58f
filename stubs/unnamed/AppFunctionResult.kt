// Stand-in for the app-functions library's results and call exceptions: a success carries the encoded return value, an error its exception.
package unnamed

import java.util.function.Consumer

open class AppFunctionResult

class CallSuccess(val returnValue: FunctionData) : AppFunctionResult()

class FunctionErrorResult(val error: FunctionCallException) : AppFunctionResult()

open class FunctionCallException(message: String?) : Exception(message)

class UnknownFunctionCallException(message: String?) : FunctionCallException(message)

/** The callback the platform hands a function call for its result. */
fun interface ResultConsumer : Consumer<AppFunctionResult>

class FunctionUnavailableException(message: String?) : FunctionCallException(message)
