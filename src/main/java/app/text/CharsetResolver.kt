package app.text

import io.ktor.http.ContentType
import io.ktor.http.charset
import java.nio.charset.Charset

/** The charset a content type names. */
object CharsetResolver {
    fun charset(contentType: ContentType): Charset? = contentType.charset()
}
