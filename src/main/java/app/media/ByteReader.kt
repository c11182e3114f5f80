package app.media

import androidx.media3.common.util.ParsableByteArray
import java.nio.charset.Charset

/** Reads text and bytes from a byte array, from a position up to a limit. */
class ByteReader {
    @JvmField
    val array = ParsableByteArray()

    /** Reads [data] from its start up to [limit]. */
    fun reset(limit: Int, data: ByteArray) {
        array.reset(data, limit)
    }

    val position: Int
        get() = array.position

    fun setPosition(position: Int) {
        array.position = position
    }

    val data: ByteArray
        get() = array.data

    val limit: Int
        get() = array.limit()

    fun bytesLeft(): Int = array.bytesLeft()

    /** The next line, or null at the end of the data. */
    fun readLine(charset: Charset): String? = array.readLine(charset)

    fun readString(length: Int, charset: Charset): String = array.readString(length, charset)

    fun skipBytes(count: Int) {
        array.skipBytes(count)
    }

    fun readUnsignedByte(): Int = array.readUnsignedByte()
}
