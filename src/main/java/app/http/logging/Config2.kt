package app.http.logging

import app.io.PacketReader
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.readRemaining

/**
 * Logs a request body that is copied into [channel] while it is sent: reads it to its end,
 * decoded with [charset], and writes it between "BODY START" and "BODY END" through [owner]'s
 * logger. A body that cannot be read is logged as "[request body omitted]".
 */
internal class Config2(
    private val channel: ByteReadChannel,
    private val charset: Charset,
    private val owner: HttpLogger,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = runCatching { PacketReader.readText(channel.readRemaining(), charset) }.getOrNull()
            ?: "[request body omitted]"
        owner.logger.log("BODY START")
        owner.logger.log(text)
        owner.logger.log("BODY END")
    }
}
