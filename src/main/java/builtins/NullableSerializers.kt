package builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** Serializers that also take null. */
object NullableSerializers {
    /** [serializer], also writing and reading null. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun toNullable(serializer: KSerializer<*>): KSerializer<Any?> = (serializer as KSerializer<Any>).nullable
}
