/*
 * A runtime-visible annotation whose with element names a serializer class; it defaults to the
 * KSerializer interface itself.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable2 {
   Class with() default KSerializer.class;
}
