package io.ktor.client.plugins.auth

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.auth.parseAuthorizationHeader
import io.ktor.util.AttributeKey

/**
 * The settings of request authentication: its credential providers, asked in order.
 */
class h_2 {
    @JvmField
    val a: MutableList<j_2> = ArrayList()

    /**
     * The authentication plugin of these settings: each request gets the headers of the providers
     * that send them from the start; a 401 answer lets the first provider take note of the
     * refusal and renew its token, and the request is sent once more with its headers. A request
     * that was already retried is not retried again.
     */
    companion object b : HttpClientPlugin<h_2, h_2> {
        override val key: AttributeKey<h_2> = AttributeKey("Auth")

        private val retried = AttributeKey<Unit>("auth-request")

        override fun prepare(block: h_2.() -> Unit): h_2 = h_2().apply(block)

        @OptIn(io.ktor.util.InternalAPI::class)
        override fun install(plugin: h_2, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                plugin.a.filter { it.b(context) }.forEach { it.c(context) }
            }

            scope.plugin(HttpSend).intercept { request ->
                val origin = execute(request)
                if (origin.response.status != HttpStatusCode.Unauthorized) return@intercept origin
                if (origin.request.attributes.contains(retried)) return@intercept origin
                val provider = plugin.a.firstOrNull() ?: return@intercept origin

                origin.response.headers[HttpHeaders.WWWAuthenticate]
                    ?.let { parseAuthorizationHeader(it) }
                    ?.let { provider.d(it) }
                if (!provider.a()) return@intercept origin

                val retry = HttpRequestBuilder()
                retry.takeFromWithExecutionContext(request)
                provider.c(retry)
                retry.attributes.put(retried, Unit)
                execute(retry)
            }
        }
    }
}
