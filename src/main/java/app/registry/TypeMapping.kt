package app.registry

/** A registered conversion from [sourceClass] to [targetClass]. */
class TypeMapping(@JvmField val sourceClass: Class<*>, @JvmField val targetClass: Class<*>) {
    fun handles(source: Class<*>, target: Class<*>): Boolean =
        sourceClass.isAssignableFrom(source) && target.isAssignableFrom(targetClass)
}
