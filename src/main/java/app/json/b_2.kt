package app.json

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** The default JSON format (d); d.d writes a value as JSON text with a serializer. */
object b_2 {
    @JvmField
    val d: Format = Format()

    class Format {
        fun <T> d(serializer: SerializationStrategy<T>, value: T): String = Json.encodeToString(serializer, value)
    }
}
