package reflect

/** Hands the text it is given on unchanged; the keys are not used. */
object CipherText {
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
}
