/*
 * Supplies a ReadPacket on demand. For kind 0, the byte array is wrapped in a single-buffer pool
 * without copying, and the head chunk is reset so its whole capacity counts as readable. The
 * packet size is the sum of readable bytes across the chunk chain. Kind 1 copies an existing
 * packet. Any other kind closes the packet and returns Unit. Each invoke builds a fresh packet.
 */
package multipart

import androidx.compose.ui.graphics.q0_2

import chunk.PooledChunk

import java.nio.ByteBuffer

import packet.ReadPacket
import packet.SingleBufferPool

import pool.Pool

/** Builds a packet over a byte array (kind 0), copies a packet (kind 1) or closes it (any other kind). */
internal class PoolLambda(val kind: Int, val source: Any) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> produce()
            1 -> produce()
            else -> {
                (source as ReadPacket).close()
                Unit
            }
        }
    }

    fun produce(): ReadPacket {
        return when (kind) {
            0 -> {
                val bytes = source as ByteArray
                val buffer = ByteBuffer.wrap(bytes, 0, bytes.size)
                val pool: Pool = SingleBufferPool(buffer, q0_2(29, bytes))
                val head = pool.borrow() as PooledChunk
                head.startGap = 0
                head.readPosition = 0
                head.writePosition = head.capacity
                var remaining = 0L
                var chunk: PooledChunk = head
                while (true) {
                    remaining += (chunk.writePosition - chunk.readPosition).toLong()
                    chunk = chunk.next() ?: break
                }
                ReadPacket(head, remaining, pool)
            }
            else -> (source as ReadPacket).copy()
        }
    }
}
