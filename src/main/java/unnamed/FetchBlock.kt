package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies that fetch a screen's data; kind selects the body. Kind 0 reloads the alarm list.
 * completion is the slot of a suspend lambda's constructor.
 */
class FetchBlock(val target: Any?, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> (target as BlinkState).load()
            else -> throw IllegalArgumentException("No fetch body of kind $kind")
        }
    }
}
