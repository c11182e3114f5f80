/*
 * Wraps kotlinx.serialization's ListSerializer, giving a serializer of lists from the serializer
 * of one element.
 */
package xq

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/** Serializers of built-in collections. */
object BuiltinSerializers {
    @JvmStatic
    fun <T> listSerializer(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)
}
