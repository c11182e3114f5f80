/*
 * Subclasses produce a CallAdapter from a return Type and that method's annotations.
 */
package retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class CallAdapterFactory {
   public abstract CallAdapter createCallAdapter(Type returnType, Annotation[] annotations);
}
