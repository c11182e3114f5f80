package roomsetup

/** A small table of plain key numbers that callers index by position. */
object KeyTable {
    @JvmField val keys = intArrayOf(0)
}
