package jp

import io.ktor.http.HttpMethod

/** Request methods: c PUT (a file body), d POST (a form body). */
object x_2 {
    @JvmField
    val c: HttpMethod = HttpMethod.Put

    @JvmField
    val d: HttpMethod = HttpMethod.Post
}
