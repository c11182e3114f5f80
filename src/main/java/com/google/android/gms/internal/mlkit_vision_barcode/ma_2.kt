@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.google.android.gms.internal.mlkit_vision_barcode

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import io.ktor.utils.io.writeFully
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

/**
 * Shared helpers: copying a request body into a log channel, the handler of undelivered channel
 * elements, and the serializers of generic types.
 */
object ma_2 {

    /**
     * Hands the bytes of the body to [log] and gives the body to send. A body held in memory is
     * copied whole; any other body is sent as it is and [log] gets nothing. [log] is closed.
     */
    @JvmStatic
    suspend fun j(content: OutgoingContent, log: ByteWriteChannel): OutgoingContent {
        if (content is OutgoingContent.ByteArrayContent) {
            log.writeFully(content.bytes())
        }
        log.close()
        return content
    }

    /**
     * Runs the handler of an element that could not be delivered; a failure of the handler comes
     * back as the exception to report (added to [previous] when there is one).
     */
    @JvmStatic
    fun <E> d(onUndeliveredElement: (E) -> Unit, element: E, previous: RuntimeException?): RuntimeException? {
        try {
            onUndeliveredElement(element)
        } catch (ex: Throwable) {
            if (previous != null && previous.cause !== ex) {
                previous.addSuppressed(ex)
            } else {
                return kotlinx.coroutines.internal.UndeliveredElementException(
                    "Exception in undelivered element handler for $element",
                    ex,
                )
            }
        }
        return previous
    }

    /** The serializer of the class, or null when it has none. */
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun o(kClass: KClass<*>): KSerializer<*>? = (kClass as KClass<Any>).serializerOrNull()

    /** The serializers of the type arguments, or null when one is missing and [failOnMissing] is false. */
    @JvmStatic
    fun p(module: SerializersModule, typeArguments: List<*>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        typeArguments.map { type ->
            type as KType
            if (failOnMissing) {
                module.serializer(type)
            } else {
                module.serializerOrNull(type) ?: return null
            }
        }

    /**
     * The serializer of the generic class [kClass] with these argument serializers: the built-in
     * one of a collection, map, pair, triple or array, else the one its companion makes; null
     * when there is none.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun l(
        kClass: KClass<*>,
        serializers: List<KSerializer<Any?>>,
        elementClassifierIfArray: () -> KClassifier?,
    ): KSerializer<out Any?>? {
        val builtin: KSerializer<out Any?>? = when (kClass) {
            Collection::class, List::class, MutableList::class, ArrayList::class -> ListSerializer(serializers[0])
            HashSet::class -> SetSerializer(serializers[0])
            Set::class, MutableSet::class, LinkedHashSet::class -> SetSerializer(serializers[0])
            HashMap::class -> MapSerializer(serializers[0], serializers[1])
            Map::class, MutableMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1])
            Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
            Pair::class -> PairSerializer(serializers[0], serializers[1])
            Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
            else -> if (kClass.java.isArray) {
                val elementClass = elementClassifierIfArray() as KClass<Any>
                ArraySerializer(elementClass, serializers[0])
            } else {
                null
            }
        }
        if (builtin != null) {
            return builtin
        }
        return companionSerializer(kClass, serializers)
    }

    private fun companionSerializer(kClass: KClass<*>, serializers: List<KSerializer<Any?>>): KSerializer<out Any?>? {
        val javaClass = kClass.java
        val companionField = javaClass.declaredFields.firstOrNull {
            it.name == "Companion" && java.lang.reflect.Modifier.isStatic(it.modifiers)
        } ?: return null
        companionField.isAccessible = true
        val companion = companionField.get(null) ?: return null
        val parameterTypes = Array(serializers.size) { KSerializer::class.java }
        val method = try {
            companion.javaClass.getMethod("serializer", *parameterTypes)
        } catch (e: NoSuchMethodException) {
            return null
        }
        return method.invoke(companion, *serializers.toTypedArray()) as KSerializer<out Any?>?
    }
}
