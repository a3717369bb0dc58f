package unnamed

import kotlinx.coroutines.CoroutineScope

class RequestDispatcher(
    val service: IoScope,
    val session: Session,
    val variant: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val sess = session
        val owner = scope
        // Variant 0 goes through the shared helper, the other collects on the shared scope directly
        if (variant.toInt() == 0) {
            val request = Request(owner, sess, null)
            Delays.collect(service, request)
        } else {
            (service as SharedIoScope).collect(SharedRequest(owner, sess, null))
        }
    }
}
