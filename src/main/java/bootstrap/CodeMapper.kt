package bootstrap

/** One step over a code point: it hands the value it is given on unchanged. */
class CodeMapper private constructor() {
    fun fromIndex(value: Int): Int = value
    fun toIndex(value: Int): Int = value

    companion object {
        private val SHARED = CodeMapper()
        @JvmStatic fun of(codePoint: Int): CodeMapper = SHARED
    }
}
