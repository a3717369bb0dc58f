package unnamed

class SequentialRunner {
    val pending = ChunkList(arrayOfNulls<SuspendStep>(16))

    suspend fun invokeSteps(collector: StepTarget) {
        // Snapshot the backing array and size once, then run every step in order
        val items = pending.items
        val size = pending.size
        // Steps appended while this loop runs are skipped, because size was read beforehand.
        for (i in 0 until size) {
            val step = items[i]
            CoroutineRunner.runStep(step, StepScope(collector, 9))
        }
    }
}
