package unnamed

class StateUpdater(
    val collector: FlowFunction,
    val source: ItemSource,
    val store: MainStore,
    val variant: Byte
) {
    suspend operator fun invoke() {
        Timing.delay(DelayConstants.DELAY)
        // The slot is set only after delay and collect return, so cancellation leaves it
        // unchanged.
        collector.collect(source)
        // The variant decides which slot of the store records the source
        if (variant.toInt() == 0) {
            store.primarySource = source
        } else {
            store.secondarySource = source
        }
    }
}
