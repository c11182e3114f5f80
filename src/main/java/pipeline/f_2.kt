package pipeline

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset

/** The body of a response as text, decoded with [charset] when the response names none. */
object f_2 {
    @JvmStatic
    suspend fun b(response: HttpResponse, charset: Charset): String = response.bodyAsText(charset)
}
