package bootstrap

/** Holds a small table of plain key numbers that callers index by position; the number its callers mix into the keys of their blank literals; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyTable {
    @JvmField val KEYS = intArrayOf(0)
    @JvmField val keys = intArrayOf(0)
    @JvmField val table = intArrayOf(0)
    @JvmField val values = intArrayOf(0)
    @JvmField val mask = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeKeyed(text: String, key: Short): String = text
    @JvmStatic fun decodeMasked(text: String, key: Short): String = text
    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodeTag(text: String, key: Short): String = text
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun lazyInt(): Int = 0
    @JvmStatic fun seed(): Int = 0
    @JvmStatic fun unmask(text: String, key: Short): String = text
    @JvmStatic fun value(): Int = 0
}
