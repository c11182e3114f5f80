package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MaskedText {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeKey(text: String, key: Short): String = text
}
