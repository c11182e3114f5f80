package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object GammaDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeAlternate(text: String, key: Short): String = text
}
