package androidx.compose.ui.text

/**
 * Text ranges packed in a long (start in the high 32 bits, end in the low 32 bits): b tells
 * whether the range is collapsed, e gives its lower end, d its upper end.
 */
object j0_2 {
    @JvmStatic
    fun b(range: Long): Boolean = start(range) == end(range)

    @JvmStatic
    fun e(range: Long): Int = minOf(start(range), end(range))

    @JvmStatic
    fun d(range: Long): Int = maxOf(start(range), end(range))

    private fun start(range: Long): Int = (range shr 32).toInt()

    private fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
}
