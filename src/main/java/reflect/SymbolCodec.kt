package reflect

/** Hands the text it is given on unchanged; the keys are not used. */
object SymbolCodec {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeAlt(text: String, key: Short): String = text
}
