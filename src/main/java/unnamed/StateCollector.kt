package unnamed

/**
 * variant defaults to 0, so the wrapped form is emitted unless another is given.
 */
class StateCollector(val source: ItemSource, val collector: FlowFunction, val variant: Byte = 0) {
    suspend operator fun invoke() {
        // Variant 0 emits the wrapped source, the other variants emit the source itself
        if (variant.toInt() == 0) {
            collector.collect(ItemWrapper(source))
        } else {
            collector.collect(source)
        }
    }
}
