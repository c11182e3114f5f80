package conversion

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** Registers JSON converters on a content negotiation set-up. */
object JsonConverters {
    /** Bodies of content type application/json are read and written with [json]. */
    @JvmStatic
    fun register(config: ContentNegotiation.Config, json: Json) {
        config.json(json)
    }
}
