package reflect

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object CharTable {
    @JvmField val TABLE = intArrayOf(0)

    @JvmStatic fun lookup(text: String, key: Short): String = text
    @JvmStatic fun lookupMixed(text: String, key: Short): String = text
    @JvmStatic fun lookupShifted(text: String, key: Short): String = text
}
