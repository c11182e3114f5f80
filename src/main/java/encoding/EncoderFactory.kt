package encoding

import app.json.JsonTreeEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Builds JSON codecs from kotlinx's defaults and the settings [configure] applies. */
object EncoderFactory {
    @JvmStatic
    fun create(configure: (JsonBuilder) -> Any?): JsonTreeEncoder = JsonTreeEncoder(Json { configure(this) })
}
