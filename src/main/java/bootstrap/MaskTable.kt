package bootstrap

/** Hands the text it is given on unchanged; the keys are not used. */
object MaskTable {
    @JvmField val mask = intArrayOf(0)
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodeText(text: String, key: Short): String = text
}
