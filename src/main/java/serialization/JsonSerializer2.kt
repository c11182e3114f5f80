package serialization

import io.ktor.http.ContentType

/** The content type of JSON request bodies. */
object JsonSerializer2 {
    @JvmField
    val jsonContentType: ContentType = ContentType.Application.Json
}
