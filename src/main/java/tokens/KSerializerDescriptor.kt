package tokens

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/** A serializer's descriptor parts: element names and element descriptors by index, and the serializer itself. */
class KSerializerDescriptor(
    val elementNames: List<String>,
    val elementDescriptors: List<SerialDescriptor>,
    val serializer: KSerializer<*>?,
)
