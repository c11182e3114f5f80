package modules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The serializers module with no contextual or polymorphic serializers. */
object DefaultModule {
    @JvmStatic
    val instance: SerializersModule = EmptySerializersModule()
}
