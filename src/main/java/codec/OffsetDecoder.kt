package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object OffsetDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
}
