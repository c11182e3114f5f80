package serialization

import kotlin.reflect.KClass

/** A polymorphic serializer's base class and the annotations its descriptor carries. */
class SerializerHolder(@JvmField val baseClass: KClass<*>) {
    @JvmField
    var annotations: List<Annotation> = emptyList()
}
