package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object IndexedDecoder {
    @JvmStatic fun decodeIndexed(text: String, key: Short): String = text
}
