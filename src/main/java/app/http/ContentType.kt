package app.http

/** The media type of a body. */
typealias ContentType = io.ktor.http.ContentType
