package cipher

/** A small table of key numbers for callers that index it by position. */
object TableCipher {
    @JvmField val table = intArrayOf(0)
}
