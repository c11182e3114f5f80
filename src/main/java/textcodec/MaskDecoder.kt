package textcodec

/** Hands the text it is given on unchanged; the keys are not used. */
object MaskDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
