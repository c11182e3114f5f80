package http

import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom

/** Fills URL builders from URL text. */
object UrlParser {
    /** Sets [url] to the parts of [value]; gives [url]. */
    @JvmStatic
    fun parse(url: URLBuilder, value: String): URLBuilder = url.takeFrom(value)
}
