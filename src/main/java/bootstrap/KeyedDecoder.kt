package bootstrap

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyedDecoder {
    @JvmField val keys = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeShifted(text: String, key: Short): String = text
    @JvmStatic fun decodeWithKey(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithSeed(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
