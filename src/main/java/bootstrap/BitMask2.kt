package bootstrap

/** A small table of plain key numbers that callers index by position. */
object BitMask2 {
    @JvmField val KEYS = intArrayOf(0)
}
