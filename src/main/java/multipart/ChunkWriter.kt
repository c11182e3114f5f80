package multipart

import chunk.PooledChunk
import com.google.android.gms.internal.mlkit_vision_barcode.k9_2
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import io.ktor.utils.io.d0_2
import io.ktor.utils.io.internal.r_2
import io.ktor.utils.io.n_2
import io.ktor.utils.io.ByteWriteChannel as v_2
import packet.Chunk
import packet.ChunkPools
import packet.InputReader
import packet.PacketInput
import packet.ReadPacket

internal object ChunkWriter {

    /**
     * Carriage Return + Line Feed sequence.
     */
    val CRLF = "\r\n".encodeToByteArray()

    /**
     * Copies everything left in [source] into [channel].
     *
     * @param source input to copy from
     * @param channel channel to write the content to
     */
    suspend fun writeBody(source: PacketInput, channel: v_2) {
        if (source is ReadPacket) {
            // A whole packet is written in one go
            (channel as n_2).W(source)
            return
        }
        // Otherwise fill one write buffer at a time until the input is exhausted
        while (!source.isExhausted()) {
            // Only a d0_2 channel supplies a write session. Other channels write through a pooled
            // chunk.
            val session: r_2? = if (channel is d0_2) {
                val writeSession = (channel as n_2).g
                val owner = writeSession.b
                writeSession.b = owner
                writeSession.c = owner.J()
                writeSession.d = n2_2.a(writeSession.b.k().a, null)
                n2_2.h(writeSession.d, writeSession.c)
                writeSession.e = writeSession.b.k().b
                writeSession
            } else {
                null
            }
            val next = if (session != null) {
                session.a(1) ?: k9_2.w(session, 1)
            } else {
                val pooled = ChunkPools.pool.borrow() as PooledChunk
                // The pooled chunk is reset to its full capacity minus the start gap before it is
                // filled.
                pooled.resetForWrite(pooled.capacity - pooled.startGap)
                pooled.reset()
                pooled
            }
            // A null buffer is replaced by PooledChunk.Empty, so the read below still runs.
            val buffer = next as Chunk? ?: PooledChunk.Empty
            var written = 0
            try {
                val offset = buffer.writePosition.toLong()
                // Reads at most limit minus writePosition bytes. For example, writePosition 16
                // with limit 4096 allows 4080 bytes.
                written = InputReader.readAvailable(source, buffer.memory, offset, buffer.limit - offset).toInt()
                buffer.commitWritten(written)
            } finally {
                // This runs even when the read throws. In that case written is still 0.
                k9_2.c(channel, buffer, written)
            }
        }
    }
}
