/*
 * Maps a subscriber count to START when it is positive; otherwise it emits STOP and sends the
 * replay-cache reset only after a Long.MAX_VALUE wait returns.
 */
package unnamed

// Emits sharing commands as the subscriber count changes
class LifecycleCollector(val owner: ShareStartPolicy) : suspend (ValueCollector, Int) -> Unit {
    override suspend fun invoke(collector: ValueCollector, state: Int) {
        if (state > 0) {
            collector.emit(ShareCommand.START)
        } else {
            // The zero-length wait gives a suspension point before STOP is emitted.
            Delays.suspendFor(0L)
            collector.emit(ShareCommand.STOP)
            Delays.suspendFor(Long.MAX_VALUE)
            collector.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
