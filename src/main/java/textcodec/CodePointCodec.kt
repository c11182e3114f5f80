package textcodec

/** One step over a code point: it hands the value it is given on unchanged. */
class CodePointCodec private constructor() {
    fun fromValue(value: Int): Int = value
    fun toValue(value: Int): Int = value

    companion object {
        private val SHARED = CodePointCodec()
        @JvmStatic fun forCodePoint(codePoint: Int): CodePointCodec = SHARED
    }
}
