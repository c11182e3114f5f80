package bootstrap

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object MaskTable {
    @JvmField val mask = intArrayOf(0)

    @JvmStatic fun decodeName(text: String, key: Short): String = text
    @JvmStatic fun decodeText(text: String, key: Short): String = text
}
