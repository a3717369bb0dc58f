package unnamed

/**
 * The recording behind live playback, as a window of windowMs that ends at live. Positions are
 * milliseconds into that window; positionFor gives the recording's byte offset for one, so 0 is
 * the oldest buffered audio and windowMs is live.
 */
class Timeshift(
    @JvmField val reader: IcyStreamReader,
    @JvmField val startedAt: Long,
    @JvmField val bufferedOffset: Long,
    private val windowMs: Long,
) {
    fun windowLength(): Long = windowMs

    fun positionFor(ms: Long): Long {
        val recordedMs = System.currentTimeMillis() - startedAt + bufferedOffset
        if (recordedMs <= 0L) return 0L
        val fromStart = (recordedMs - (windowMs - ms)).coerceIn(0L, recordedMs)
        return reader.totalBytes.get() * fromStart / recordedMs
    }
}
