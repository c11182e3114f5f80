package bootstrap

/** A small table of key numbers for callers that index it by position. */
object BitMask2 {
    @JvmField val KEYS = intArrayOf(0)
}
