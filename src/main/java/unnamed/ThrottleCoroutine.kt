/*
 * Wraps delayMs in a ThrottledDelay and passes it with the scope to throttleAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun ThrottleNode.mapParallel(scope: CoroutineScope, delayMs: Long) {
    throttleAction(scope, ThrottledDelay(delayMs))
}
