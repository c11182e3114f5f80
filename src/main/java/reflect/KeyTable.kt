package reflect

/** A small table of plain key numbers that callers index by position. */
object KeyTable {
    @JvmField val entries = intArrayOf(0)
}
