/*
 * Names a field to encode and carries a map of annotations keyed by their class; two descriptors
 * are equal when both the name and the map are equal.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Returns null when no annotation of that class is in the map.
     */
    public final Annotation getAnnotation(Class type) {
        return (Annotation) this.properties.get(type);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : (obj instanceof FieldDescriptor ? this.name.equals(((FieldDescriptor) obj).name) && this.properties.equals(((FieldDescriptor) obj).properties) : false);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields that equals compares, so equal descriptors hash alike.
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

}
