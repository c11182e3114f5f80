package stringcodec

/** A small table of key numbers for callers that index it by position. */
object CipherTable {
    @JvmField val key = intArrayOf(0)
}
