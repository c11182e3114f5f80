package app.codec

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyTable {
    @JvmField val KEYS = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
}
