package app.strings

/** Hands the text it is given on unchanged; the keys are not used. */
object ClassNameDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
