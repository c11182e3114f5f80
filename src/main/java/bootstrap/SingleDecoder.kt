package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object SingleDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
