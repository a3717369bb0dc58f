/*
 * Lazily yields every sparseMap value, then base plus the index of each set bit of lowerBits, then
 * base plus 64 plus the index of each set bit of upperBits.
 */
package unnamed

private fun ImmutableBitSet.iterate(): Sequence<Long> = sequence {
  val hi: Long = upperBits
  val offset: Long = base
  val lo: Long = lowerBits

  sparseMap?.forEach { yield(it) }

  var word: Long = lo
  if (word != 0L) {
    for (i: Int in 0..63) {
      if ((word and (1L shl i)) != 0L) yield(offset + i)
    }
  }
  word = hi
  if (word == 0L) return@sequence
  for (i: Int in 0..63) {
    // Bit i of the upper word maps to base + 64 + i, so bit 3 yields base + 67.
    if ((word and (1L shl i)) != 0L) yield(offset + i + 64L)
  }
}
