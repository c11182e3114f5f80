package codec

/** One step over a code point: it hands the value it is given on unchanged. */
class CharMapper private constructor() {
    fun fromCode(value: Int): Int = value
    fun fromValue(value: Int): Int = value
    fun toCode(value: Int): Int = value
    fun toValue(value: Int): Int = value

    companion object {
        private val SHARED = CharMapper()
        @JvmStatic fun of(codePoint: Int): CharMapper = SHARED
    }
}
