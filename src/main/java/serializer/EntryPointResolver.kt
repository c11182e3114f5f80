package serializer

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Builds JSON formats from kotlinx's defaults and the settings a block applies. */
object EntryPointResolver {
    @JvmStatic
    fun create(configure: (JsonBuilder) -> Any?): Json = Json { configure(this) }
}
