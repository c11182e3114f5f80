@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serial

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The descriptor of an enum class [serialName] with [elementsCount] constants, added by name. */
class EnumSerialDescriptor(serialName: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {
    override val kind: SerialKind = SerialKind.ENUM
}
