package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Debounces searches: a new request cancels the pending one, waits delayMs, then runs and reports. */
class SearchSource(private val scope: CoroutineScope) {
    @JvmField
    var pending: Job? = null

    fun search(delayMs: Long, request: suspend () -> Any?, callback: (Any?) -> Unit) {
        pending?.cancel()
        pending = scope.launch {
            delay(delayMs)
            val result = try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e
            }
            callback(result)
        }
    }
}
