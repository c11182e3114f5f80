package pipeline

import io.ktor.client.request.HttpRequest
import io.ktor.utils.io.core.readText
import io.ktor.utils.io.readRemaining
import java.nio.charset.Charset

/** Reads what a [HttpResponse] carries: the request it answers and its body. */
object ResponseBodyReader {

    /** The request that [response] answers. */
    @JvmStatic
    fun of(response: HttpResponse): HttpRequest = response.call().request

    /** The whole remaining body of [response], decoded with [charset]. */
    suspend fun readText(response: HttpResponse, charset: Charset): String =
        response.content().readRemaining().readText(charset)
}
