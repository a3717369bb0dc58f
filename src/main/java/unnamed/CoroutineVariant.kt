/*
 * Variant 0 emits the default signal when flag is true and returns Unit; any other variant awaits
 * the sink when flag is false, otherwise returns null.
 */
package unnamed

class CoroutineVariant(private val variant: Byte) {

    suspend operator fun invoke(scope: Any?, sink: SessionSink, flag: Boolean): Any? {
        return when (variant) {
            0.toByte() -> {
                if (flag) sink.emit(SessionSignal.Default)
                Unit
            }
            else       -> if (!flag) sink.await() else null
        }
    }
}
