package cipher

/** Hands the text it is given on unchanged; the keys are not used. */
object StringVault {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
