package serial

import kotlinx.serialization.descriptors.SerialDescriptor

/** A class descriptor's element names and element descriptors, by index. */
class GeneratedDescriptor(val elementNames: List<String>, private val elementDescriptors: List<SerialDescriptor>) {
    fun elementDescriptorAt(index: Int): SerialDescriptor = elementDescriptors[index]
}
