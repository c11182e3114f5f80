package buffers

import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeFully

/** Writes into ktor byte packets being built. */
object BufferWriter {
    /** Appends all of [bytes] to [buffer]. */
    @JvmStatic
    fun write(buffer: BytePacketBuilder, bytes: ByteArray) {
        buffer.writeFully(bytes, 0, bytes.size)
    }
}
