package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable as nullableOf
import kotlinx.serialization.builtins.serializer

/** Serializers of the standard types, for callers that build them from plain functions. */
object BuiltinSerializers {
    /** A serializer of lists whose elements [element] serializes. */
    @JvmStatic
    fun <T> listSerializer(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)

    /** [serializer], also accepting null. */
    @JvmStatic
    fun <T : Any> nullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullableOf

    /** The serializer of strings; [companion] is String's companion, as the caller has it. */
    @JvmStatic
    fun stringSerializer(@Suppress("UNUSED_PARAMETER") companion: String.Companion): KSerializer<String> =
        String.serializer()
}
