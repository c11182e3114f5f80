package app.json2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.Json

/** The names JSON properties are read under: the naming strategy and the alternative names. */
object JsonPropertyNames {
    /** The naming strategy [json] applies to the properties of [descriptor] (only classes have one). */
    @OptIn(ExperimentalSerializationApi::class)
    @JvmStatic
    fun namingStrategyOf(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        if (descriptor.kind == StructureKind.CLASS) json.configuration.namingStrategy else null

    /** Maps [name] to the property at [index]; a name two properties claim is an error. */
    @JvmStatic
    fun putName(names: MutableMap<String, Int>, descriptor: SerialDescriptor, name: String, index: Int) {
        val existing = names[name]
        if (existing != null && existing != index) {
            throw IllegalStateException(
                "The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the " +
                    "names for property ${descriptor.getElementName(existing)} in $descriptor"
            )
        }
        names[name] = index
    }
}
