@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serializers

/** Serializes values of a sealed class hierarchy by their actual subclass. */
typealias SealedClassSerializer<T> = kotlinx.serialization.SealedClassSerializer<T>
