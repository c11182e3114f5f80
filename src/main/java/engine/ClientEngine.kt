package engine

/** The engine the app's HTTP clients send their requests through. */
typealias ClientEngine = io.ktor.client.engine.okhttp.OkHttp
