package app.strings

/** One step over a code point: it hands the value it is given on unchanged. */
class GlyphCodec private constructor() {
    fun decode(value: Int): Int = value
    fun encode(value: Int): Int = value

    companion object {
        private val SHARED = GlyphCodec()
        @JvmStatic fun forChar(codePoint: Int): GlyphCodec = SHARED
    }
}
