package app.http

import io.ktor.http.HttpMethod

/** The request methods the router data sources send. */
object ApiMethod {
    @JvmField
    val CUSTOM_GET: HttpMethod = HttpMethod.Get

    @JvmField
    val CUSTOM_PUT: HttpMethod = HttpMethod.Put
}
