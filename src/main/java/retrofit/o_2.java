package retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Makes converters for the types it handles. Either method gives null for a type the factory
 * doesn't handle, which lets the next factory try.
 */
public abstract class o_2 {
   /** A converter from a value of the given type to a request body, or null. */
   public p_2 a(Type type) {
      return null;
   }

   /** A converter from a response body to a value of the given type, or null. */
   public p_2 b(Type type, Annotation[] annotations, w0_2 owner) {
      return null;
   }
}
