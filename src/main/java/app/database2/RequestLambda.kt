package app.database2

import app.headers.HeaderInjector
import io.ktor.http.HeadersBuilder

/**
 * Sets the headers of a request; [kind] picks which: 13 the boot-up headers of the log upload
 * (the request being built is [request]). Other kinds add none.
 */
class RequestLambda(private val kind: Int, private val request: Any?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        when (kind) {
            13 -> HeaderInjector.addBootUpHeaders(headers)
        }
    }
}
