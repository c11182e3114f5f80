package app.holder

import app.encoding.FieldDescriptor

/** Collects the properties (annotations, one per annotation type) of the field [name]. */
class FieldDescriptorBuilder(private val name: String) {
    private val properties = HashMap<Class<*>, Annotation>()

    fun withProperty(property: Annotation): FieldDescriptorBuilder {
        properties[property.annotationClass.java] = property
        return this
    }

    /** The descriptor of the field with the properties given so far (none: an empty map). */
    fun build(): FieldDescriptor =
        if (properties.isEmpty()) FieldDescriptor.of(name) else FieldDescriptor(name, HashMap<Class<*>, Annotation>(properties))
}
