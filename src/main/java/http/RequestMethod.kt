package http

import io.ktor.http.HttpMethod

/** The request methods under their upper-case names. */
object RequestMethod {
    @JvmField
    val GET: HttpMethod = HttpMethod.Get

    @JvmField
    val POST: HttpMethod = HttpMethod.Post

    @JvmField
    val PUT: HttpMethod = HttpMethod.Put

    @JvmField
    val DELETE: HttpMethod = HttpMethod.Delete
}
