package app.load

/** Reads an image's header value with a [HeaderParser]. */
interface HeaderValueReader {
    fun read(parser: HeaderParser): Int
}
