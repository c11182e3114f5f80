@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package tokens

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A descriptor tied to the class it describes: [original] for a value of [kClass] (the descriptor
 * of a polymorphic value of that base class). Its serial name adds the class's simple name.
 */
class SerializerPair(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {

    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"

    override fun equals(other: Any?): Boolean =
        other is SerializerPair && original == other.original && kClass == other.kClass

    override fun hashCode(): Int = 31 * kClass.hashCode() + serialName.hashCode()

    override fun toString(): String = "SerializerPair(kClass: $kClass, original: $original)"
}
