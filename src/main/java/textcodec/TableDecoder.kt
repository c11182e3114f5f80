package textcodec

/** Hands the text it is given on unchanged; the keys are not used. */
object TableDecoder {
    @JvmField val table = intArrayOf(0)
    @JvmStatic fun decode(text: String, key: Short): String = text
    @JvmStatic fun decodeShifted(text: String, key: Short): String = text
    @JvmStatic fun decodeWithMask(text: String, key: Short): String = text
    @JvmStatic fun decodeWithOffset(text: String, key: Short): String = text
}
