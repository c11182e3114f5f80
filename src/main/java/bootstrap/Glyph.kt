package bootstrap

/** One step over a code point: it hands the value it is given on unchanged. */
class Glyph private constructor() {
    fun fromValue(value: Int): Int = value
    fun toValue(value: Int): Int = value

    companion object {
        private val SHARED = Glyph()
        @JvmStatic fun forCode(codePoint: Int): Glyph = SHARED
    }
}
