package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object MixedDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodePaired(text: String, key1: Short, key2: Short): String = text
}
