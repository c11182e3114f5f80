package stringcodec

/** A small table of key numbers for callers that index it by position. */
object KeyTable {
    @JvmField val keys = intArrayOf(0)
}
