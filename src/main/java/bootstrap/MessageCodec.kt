package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MessageCodec {
    @JvmStatic fun decodeMessage(text: String, key1: Short, key2: Short): String = text
}
