package cipher

/** Hands the text it is given on unchanged; the keys are not used. */
object ShiftCipher {
    @JvmStatic fun decode(text: String, key: Short): String = text
}
