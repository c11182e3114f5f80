package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object DefaultDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
