package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object NameDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeClassName(text: String, key: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key: Short): String = text
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodeTypeName(text: String, key: Short): String = text
}
