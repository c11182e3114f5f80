@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package tokens

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind

/** The kind of a polymorphic value whose subclasses are registered at run time. */
object SerializerCache {
    @JvmField
    val INSTANCE: SerialKind = PolymorphicKind.OPEN
}
