package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object StringUnscrambler {
    @JvmStatic fun decodeString(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key1: Short, key2: Short): String = text
}
