package app.serial

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer

/**
 * The serializer of a map with [key] keys and [value] values, written as a JSON object; [kind]
 * is not used (every map is written the same way).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <K, V> KeyValueSerializer(key: KSerializer<K>, value: KSerializer<V>, kind: Int): KSerializer<Map<K, V>> =
    MapSerializer(key, value)
