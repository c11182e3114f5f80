package serializers

/** Serializes values of an open class hierarchy by their actual class. */
typealias PolymorphicSerializer<T> = kotlinx.serialization.PolymorphicSerializer<T>
