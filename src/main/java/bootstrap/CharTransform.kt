package bootstrap

/** One step over a code point: it hands the value it is given on unchanged. */
class CharTransform private constructor() {
    fun encode(value: Int): Int = value
    fun offsetOf(value: Int): Int = value

    companion object {
        private val SHARED = CharTransform()
        @JvmStatic fun forChar(codePoint: Int): CharTransform = SHARED
    }
}
