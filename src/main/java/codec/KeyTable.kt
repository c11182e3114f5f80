package codec

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyTable {
    @JvmField val values = intArrayOf(0)
    @JvmField val KEYS = intArrayOf(0)
    @JvmField val keys = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun reveal(text: String, key: Short): String = text
    @JvmStatic fun unmask(text: String, key: Short): String = text
}
