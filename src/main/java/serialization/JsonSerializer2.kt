package serialization

import io.ktor.http.ContentType

/** The content type of JSON request bodies. */
object JsonSerializer2 {
    @JvmField
    val jsonContentType: ContentType = ContentType.Application.Json

    /** The same content type, under the names other callers use. */
    @JvmField
    val json: ContentType = jsonContentType

    @JvmField
    val DEFAULT: ContentType = jsonContentType
}
