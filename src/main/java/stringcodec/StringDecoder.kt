package stringcodec

/** Hands the text it is given on unchanged; the keys are not used. */
object StringDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeVariant(text: String, key: Short): String = text
}
