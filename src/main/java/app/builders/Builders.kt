package app.builders

import app.json.JsonCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Builds the app's JSON codecs. */
object Builders {
    /** A codec whose configuration [configure] sets, starting from the default one. */
    @JvmStatic
    fun build(configure: (JsonBuilder) -> Unit): JsonCodec = JsonCodec(Json { configure(this) })
}
