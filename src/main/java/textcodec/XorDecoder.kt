package textcodec

/** Hands the text it is given on unchanged; the keys are not used. */
object XorDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeWithOffset(text: String, key: Short): String = text
}
