package bootstrap

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object StringDecoder {
    @JvmField val table = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeAlternate(text: String, key: Short): String = text
    @JvmStatic fun decodeClassName(text: String, key: Short): String = text
    @JvmStatic fun decodeMessage(text: String, key: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodePair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeSingle(text: String, key: Short): String = text
    @JvmStatic fun decodeWithPair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithSeed(text: String, key: Short): String = text
    @JvmStatic fun reveal(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
