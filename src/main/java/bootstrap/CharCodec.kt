package bootstrap

/** One step over a code point: it hands the value it is given on unchanged. */
class CharCodec private constructor() {
    fun decode(value: Int): Int = value
    fun encode(value: Int): Int = value
    fun fromCode(value: Int): Int = value
    fun fromIndex(value: Int): Int = value
    fun toChar(value: Int): Int = value
    fun toCode(value: Int): Int = value
    fun toIndex(value: Int): Int = value
    fun toValue(value: Int): Int = value

    companion object {
        private val SHARED = CharCodec()
        @JvmStatic fun forChar(codePoint: Int): CharCodec = SHARED
        @JvmStatic fun forCode(codePoint: Int): CharCodec = SHARED
        @JvmStatic fun of(codePoint: Int): CharCodec = SHARED
    }
}
