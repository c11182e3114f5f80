package cipher

/** A small table of plain key numbers that callers index by position. */
object TableCipher {
    @JvmField val table = intArrayOf(0)
}
