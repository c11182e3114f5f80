package httpcall

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/** A call of [client] that sends the request of [builder] with [method] once it is executed. */
fun prepareStatement(builder: HttpRequestBuilder, method: HttpMethod, target: HttpRequestBuilder, client: HttpClient): HttpStatement {
    target.method = method
    builder.method = method
    return HttpStatement(builder, client)
}
