package bootstrap

/** A small table of key numbers for callers that index it by position. */
object KeyedStringDecoder {
    @JvmField val keys = intArrayOf(0)
}
