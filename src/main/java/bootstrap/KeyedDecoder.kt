package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyedDecoder {
    @JvmField val keys = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decode(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeShifted(text: String, key: Short): String = text
    @JvmStatic fun decodeWithKey(text: String, key1: Short, key2: Short): String = text
    @JvmStatic fun decodeWithSeed(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
