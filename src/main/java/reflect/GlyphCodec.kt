package reflect

/** Hands the text it is given on unchanged; the keys are not used. */
object GlyphCodec {
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeAlt(text: String, key1: Short, key2: Short): String = text
}
