package stringcodec

/** A small table of plain key numbers that callers index by position. */
object CipherTable {
    @JvmField val key = intArrayOf(0)
}
