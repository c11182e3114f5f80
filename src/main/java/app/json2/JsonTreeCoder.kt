package app.json2

import app.json.JsonCodec
import app.json.JsonElement2
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The base of inputs that read a JSON tree: each value is found by its tag, and [tags] holds the
 * tags of the values being read, innermost last.
 */
abstract class JsonTreeCoder(@JvmField val json: JsonCodec, @JvmField val discriminator: String?) {
    @JvmField
    val tags = ArrayList<String>()

    abstract fun valueForTag(tag: String): JsonElement2

    abstract fun currentValue(): JsonElement2

    /** The index of the next element of [descriptor] to read. */
    abstract fun elementIndex(descriptor: SerialDescriptor): Int
}
