package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel

/**
 * A request or response body read from a channel; subclasses give its length, type, headers,
 * status and the channel, which become the content's own.
 */
abstract class BodyContent : OutgoingContent.ReadChannelContent() {
    abstract fun contentLength(): Long?

    abstract fun contentType(): ContentType?

    abstract fun headers(): Headers

    abstract fun properties(): HttpStatusCode?

    abstract fun channel(): ByteReadChannel

    override val contentLength: Long?
        get() = contentLength()

    override val contentType: ContentType?
        get() = contentType()

    override val headers: Headers
        get() = headers()

    override val status: HttpStatusCode?
        get() = properties()

    override fun readFrom(): ByteReadChannel = channel()
}
