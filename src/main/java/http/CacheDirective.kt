package http

/** One directive of a Cache-Control header, such as "private" or "max-age=60". */
typealias CacheDirective = io.ktor.http.HeaderValue
