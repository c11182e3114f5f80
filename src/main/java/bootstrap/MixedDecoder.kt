package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MixedDecoder {
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeMixed(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithKey(text: String, key: Short): String = text
    @JvmStatic fun decodeWithPair(text: String, key1: Short, key2: Short): String = text
}
