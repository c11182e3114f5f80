package bootstrap

/** Holds a small table of plain key numbers that callers index by position; the number its callers mix into the keys of their blank literals; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object KeyStream {
    @JvmField val TABLE = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun key(): Int = 0
    @JvmStatic fun unscramble(text: String, key: Short): String = text
}
