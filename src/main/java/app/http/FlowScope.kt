package app.http

/** The URL of a request. */
typealias FlowScope = io.ktor.http.Url
