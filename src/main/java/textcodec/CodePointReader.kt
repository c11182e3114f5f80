package textcodec

/** Walks the code points of the text it is given, one at a time. */
class CodePointReader(private val text: String) {
    private var index = 0

    fun hasNext(): Boolean = index < text.length
    fun next(): Int {
        val codePoint = text.codePointAt(index)
        index += Character.charCount(codePoint)
        return codePoint
    }
}
