package codec

/** Holds a small table of plain key numbers that callers index by position; decode helpers that hand the text they are given on unchanged (the keys are not used). */
object TableDecoder {
    @JvmField val table = intArrayOf(0)

    @JvmStatic fun decode(text: String, key: Short): String = text
}
