package app.json

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

/**
 * The app's JSON codec, doing its work with kotlinx-serialization's [Json].
 *
 * The shared codec is the companion, [Default], which callers also reach as `instance`, `shared`,
 * `DEFAULT`, `json`, `codec` and `parser`; it uses kotlinx's default configuration.
 */
open class JsonCodec(val format: Json) {

    val configuration: JsonConfiguration
        get() = format.configuration

    val serializersModule: SerializersModule
        get() = format.serializersModule

    fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String =
        format.encodeToString(serializer, value)

    fun <T> encode(serializer: SerializationStrategy<T>, value: T): String =
        format.encodeToString(serializer, value)

    fun <T> serialize(serializer: SerializationStrategy<T>, value: T): String =
        format.encodeToString(serializer, value)

    /** Encodes [value] to a JSON tree, with the serializer of its static type. */
    inline fun <reified T> encode(value: T): JsonElement =
        format.encodeToJsonElement(serializersModule.serializer<T>(), value)

    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        format.decodeFromString(deserializer, string)

    fun <T> decode(deserializer: DeserializationStrategy<T>, string: String): T =
        format.decodeFromString(deserializer, string)

    inline fun <reified T> decodeFromString(string: String): T =
        format.decodeFromString(serializersModule.serializer<T>(), string)

    /** Parses [string] into a JSON tree. */
    fun parse(string: String): JsonElement = format.parseToJsonElement(string)

    companion object Default : JsonCodec(Json.Default) {
        @JvmField
        val DEFAULT: JsonCodec = this

        val instance: JsonCodec
            get() = this

        val shared: JsonCodec
            get() = this

        val json: JsonCodec
            get() = this

        val codec: JsonCodec
            get() = this

        val parser: JsonCodec
            get() = this
    }
}
