package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object AlphaDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
