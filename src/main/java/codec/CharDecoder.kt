package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object CharDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
