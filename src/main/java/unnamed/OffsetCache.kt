/*
 * Wraps either a delta source, whose consumed amounts add up in total, or a text source, whose
 * horizontal positions are cached one at a time. For text sources total doubles as the cached
 * position, and cachedKey, which starts at -1, names the query it belongs to.
 */
package unnamed

class OffsetCache private constructor(val source: Any, var cachedKey: Int) {

    var total: Float = 0f

    constructor(source: TextSource) : this(source, -1)

    constructor(cachedKey: Int, source: DeltaSource) : this(source, cachedKey)

    suspend fun addDelta(delta: Float) {
        val deltaSource = source as DeltaSource
        val floatValue  = (deltaSource.consume(delta) as Number).toFloat()
        total += floatValue
    }

    fun cachedOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val text        = source as TextSource
        val atLineEdge: Int
        if (upstream) {
            val line                = Tasks.lineForOffset(text.layout, offset, upstream)
            val lineStart           = text.layout.getLineStart(line)
            val ultraWrappedLines   = text.lineEnd(line)
            // An upstream offset is at a line edge when it equals its line's start or the value
            // lineEnd returns.
            atLineEdge              = if (offset == lineStart || offset == ultraWrappedLines) 1 else 0
        } else atLineEdge           = 0
        // Example: offset 5, primary and not at an edge gives key 5 * 4 + 1 = 21.
        val base        = offset * 4
        // Four cache slots per offset: primary/secondary, at a line edge or not
        val key         = base + (if (primary) {if (atLineEdge != 0) 0 else 1} else {if (atLineEdge != 0) 2 else 3})
        // Only the most recent key is kept; a hit returns total without asking the text again.
        if (cachedKey   == key) return total
        val position    = if (primary) text.primaryHorizontal(offset, upstream) else text.secondaryHorizontal(offset, upstream)
        // With cache false the position is computed, but the stored key and total stay as they
        // were.
        if (cache)      {cachedKey = key; total = position}
        return position
    }
}
