package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

/** A body that is read from a channel, with the length, type, headers and status it was sent with. */
abstract class BodyContent {
    abstract fun contentLength(): Long?

    abstract fun contentType(): ContentType?

    abstract fun headers(): Headers

    abstract fun properties(): HttpStatusCode?

    abstract fun channel(): ByteReadChannel
}
