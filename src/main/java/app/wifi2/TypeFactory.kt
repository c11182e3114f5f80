/*
 * Turns pairs of arguments into storage entries, events or serializers, choosing the branch from
 * the integer given at construction. The same object can also be called with a cursor, and then
 * maps one row through a stored three-argument function. Only the secondary constructor sets that
 * function, so only instances built through it can handle cursors.
 */
package app.wifi2

import builtins.NullableSerializers

import app.db2.SqlCursor
import com.google.android.gms.internal.mlkit_vision_barcode.ma_2
import events.AntennaListener

import kotlin.reflect.KClass

import modules.DefaultModule
import serialization.ClassifierProvider
import storage.AuthEntry
import storage.BiEvent
import storage.EumEvent
import storage.PersistentEntry

// Shared implementation of several two-argument lambdas, selected by [kind]. Kind 28 instead reads
// a crash row (time, crash data, apk type) from a cursor and hands it to [rowMapper].
class TypeFactory(val kind: Int) : (Any?, Any?) -> Any?, (SqlCursor) -> Any? {
    /**
     * This stays null unless the secondary constructor was used. The cursor invoke dereferences it
     * with !!, so calling it on an instance built from a kind alone throws.
     */
    private var rowMapper: ((Any?, Any?, Any?) -> Any)? = null

    constructor(kind: Int, rowMapper: (Any?, Any?, Any?) -> Any) : this(kind) {
        this.rowMapper = rowMapper
    }

    override fun invoke(cursor: SqlCursor): Any? {
        // The cursor must really be an AntennaListener, or the cast throws ClassCastException.
        // Columns 1 and 2 are read as strings, and a null in any of the three values fails its !!
        // check.
        val row = cursor as AntennaListener
        return rowMapper!!(row.getLong()!!, row.getString(1)!!, row.getString(2)!!)
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Kinds 0 and 1 only enforce the argument types through the casts and return Unit.
            0 -> {
                first as Long
                second as String
                Unit
            }
            1 -> {
                first as Long
                second as String
                Unit
            }
            2 -> {
                val lang = first as String
                val data = second as String
                EumEvent(lang, data)
            }
            3 -> {
                val key = first as String
                val value = second as String?
                PersistentEntry(key, value)
            }
            4 -> {
                val key = first as String
                val value = second as String?
                AuthEntry(key, value)
            }
            5 -> {
                val longValue = first as Long
                val event = second as String
                BiEvent(longValue, event)
            }
            6 -> {
                // Kind 6 and the fallback run the same lookup. They differ only in the
                // ClassifierProvider flag and in whether the result is wrapped as nullable. Any
                // kind other than 0 through 6 takes the else branch.
                val clazz = first as KClass<*>
                val types = second as List<*>
                val serializers = ma_2.p(DefaultModule.instance, types, true)!!
                ma_2.l(clazz, serializers, ClassifierProvider(0, types))
            }
            else -> {
                val clazz = first as KClass<*>
                val types = second as List<*>
                val serializers = ma_2.p(DefaultModule.instance, types, true)!!
                val serializer = ma_2.l(clazz, serializers, ClassifierProvider(1, types))
                // A null lookup result is returned as null instead of being wrapped.
                if (serializer != null) NullableSerializers.toNullable(serializer) else null
            }
        }
    }
}
