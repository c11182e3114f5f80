/*
 * Wraps an outgoing body, copying its content type, length, status and headers once at
 * construction, while its bytes come from a separately supplied channel. Each override returns the
 * captured value unchanged.
 */
package app.http.logging

import io.ktor.http.HttpStatusCode
import app.http.ContentType
import io.ktor.http.Headers as HeaderFactories
import app.http.content.BodyContent
import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel

class ChannelBodyContent(originalContent: BodyMarker, private val channel: ByteChannel) : BodyContent() {
    private val contentType = originalContent.contentType
    private val contentLength = originalContent.contentLength
    private val properties = originalContent.status
    private val headers = originalContent.headers

    override fun contentLength(): Long? {
        return contentLength
    }

    override fun contentType(): ContentType? {
        return contentType
    }

    override fun headers(): HeaderFactories {
        return headers
    }

    override fun properties(): HttpStatusCode? {
        return properties
    }

    /**
     * Returns the constructor's channel, not the original body's data.
     */
    override fun channel(): ByteReadChannel {
        return channel
    }
}
