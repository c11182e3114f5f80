package analytics

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

// Bound property reference to KClass.simpleName of the given class
class ClassSimpleNameReference(kc: KClass<*>) : PropertyReference0Impl(kc, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    override fun get(): Any? {
        // Reads simpleName from the bound receiver; anonymous classes give null.
        return (receiver as KClass<*>).simpleName
    }
}
