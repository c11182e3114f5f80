package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun restore(text: String, key: Short): String = text
    @JvmStatic fun reveal(text: String, key1: Short, key2: Short): String = text
}
