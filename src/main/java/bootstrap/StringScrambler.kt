package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object StringScrambler {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeDual(text: String, key1: Short, key2: Short): String = text
}
