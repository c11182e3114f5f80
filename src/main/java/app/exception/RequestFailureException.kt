/*
 * Defines an IllegalStateException with one constructor per request failure. Each constructor
 * builds its own message: a plain text message, a URL parse message selected by a numeric code, a
 * body write failure naming the body's Kotlin class, or a cache entry removed for a URL.
 */
package app.exception

import io.ktor.http.content.OutgoingContent as BodyMarker
import io.ktor.http.Url

class RequestFailureException : IllegalStateException {

    constructor(
        s: String,
        moduleState: Int,
    ) : super(s)

    /**
     * Only a code of 4 adds the prefix: (4, "x", null) gives "Fail to parse url: x", while (3,
     * "x", null) keeps "x" unchanged.
     */
    constructor(parameterName: Int, message: String, throwable: Throwable?) : super(
        if (parameterName == 4) "Fail to parse url: $message" else message,
        throwable,
    )

    constructor(requestBody: BodyMarker) : super(
        "Failed to write body: ${requestBody.javaClass.kotlin}",
    )

    constructor(requestUrl: Url) : super(
        "The entry for url: $requestUrl was removed from cache",
    )

    companion object {
        const val VERSION: Int = 0
    }
}
