package statements

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/** Makes the statement that sends a request once its method is set. */
object StatementFactory {
    /**
     * The statement of [builder] sent with [method] through [client]. [source] is the builder the
     * request was set up in; the statement takes its URL, headers, body and attributes from it.
     */
    @JvmStatic
    fun create(builder: HttpRequestBuilder, method: HttpMethod, source: HttpRequestBuilder, client: HttpClient): HttpStatement {
        if (source !== builder) {
            builder.takeFrom(source)
        }
        builder.method = method
        return HttpStatement(builder, client)
    }
}
