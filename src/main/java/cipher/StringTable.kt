package cipher

/** Hands the text it is given on unchanged; the keys are not used. */
object StringTable {
    @JvmField val KEYS = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
