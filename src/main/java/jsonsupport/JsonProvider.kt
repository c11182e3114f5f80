package jsonsupport

import kotlinx.serialization.json.Json

/** The JSON format of the router SDK's HTTP clients: unknown keys are ignored. */
object JsonProvider {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
