package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object NameDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodePair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeSimple(text: String, key: Short): String = text
    @JvmStatic fun decodeString(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
