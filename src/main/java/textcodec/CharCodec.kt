package textcodec

/** One step over a code point: it hands the value it is given on unchanged. */
class CharCodec private constructor() {
    fun encode(value: Int): Int = value
    fun decode(value: Int): Int = value

    companion object {
        private val SHARED = CharCodec()
        @JvmStatic fun forChar(codePoint: Int): CharCodec = SHARED
    }
}
