package components

/** A component type together with the annotation that qualifies it, such as an executor marked @Background. */
data class Qualified(val qualifier: Class<out Annotation>, val type: Class<*>) {
    override fun toString(): String = "@${qualifier.name} ${type.name}"
}
