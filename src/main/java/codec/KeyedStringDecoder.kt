package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyedStringDecoder {
    @JvmStatic fun decodeWithKey(text: String, key1: Short, key2: Short): String = text
}
