package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object ResourceDecoder {
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodePair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
}
