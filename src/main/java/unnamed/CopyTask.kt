package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Told whether a clip was copied. */
typealias ErrorHandler = (Boolean) -> Unit

/** Hands a copy's outcome to its callback. */
class CopyTask(val callback: ErrorHandler, val success: Boolean, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback(success)
}
