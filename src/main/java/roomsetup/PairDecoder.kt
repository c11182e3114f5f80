package roomsetup

/** Hands the text it is given on unchanged; the keys are not used. */
object PairDecoder {
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
}
