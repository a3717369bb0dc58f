/*
 * Walks a chain of indices in storage from head, records each index in state.lastIndex, then
 * yields its element.
 */
package unnamed

class SeekLoop(private val source: SeekIndex, private val state: SeekState) {

    suspend fun seek(sink: SequenceScope<Any?>) {
        val storage   = source.storage
        val links     = storage.links
        var next      = storage.head
        // Int.MAX_VALUE marks the end of the chain.
        while (next != Int.MAX_VALUE) {
            // The following index sits in bits 31..61 of the link entry
            val following = (links[next] shr 31 and 0x7fffffffL).toInt()
            state.lastIndex = next
            val element   = source.storage.elements[next]
            sink.yield(element)
            next          = following
        }
    }
}
