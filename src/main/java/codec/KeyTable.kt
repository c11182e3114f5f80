package codec

/** Hands the text it is given on unchanged; the keys are not used. */
object KeyTable {
    @JvmField val values = intArrayOf(0)
    @JvmField val KEYS = intArrayOf(0)
    @JvmField val keys = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun reveal(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
}
