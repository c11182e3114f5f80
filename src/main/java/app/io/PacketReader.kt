/*
 * Decodes a packet's remaining bytes with the given charset, for the request body logger.
 */
package app.io

import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.readText
import java.nio.charset.Charset

/** Reads received bytes as text. */
object PacketReader {
    fun readText(packet: ByteReadPacket, charset: Charset): String = packet.readText(charset)
}
