package bootstrap

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyedCodec {
    @JvmField val keyTable = intArrayOf(0)

    @JvmStatic fun decodeClassName(text: String, key: Short): String = text
    @JvmStatic fun decodeMethodName(text: String, key: Short): String = text
}
