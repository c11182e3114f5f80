package bootstrap

/** A small table of plain key numbers that callers index by position. */
object KeyedStringDecoder {
    @JvmField val keys = intArrayOf(0)
}
