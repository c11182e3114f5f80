package y1

/** The width (d) and the height (b) of a size packed in a long (width in the high 32 bits). */
object f_2 {
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun b(size: Long): Float = Float.fromBits((size and 0xFFFFFFFFL).toInt())
}
