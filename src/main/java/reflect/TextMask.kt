package reflect

/** Hands the text it is given on unchanged; the keys are not used. */
object TextMask {
    @JvmStatic fun unmaskPair(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun unmaskReverse(text: String, key: Short): String = text
}
