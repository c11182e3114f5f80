/*
 * adapt takes a c0_2 and returns any object, and responseType returns a Type.
 */
package retrofit;

import java.lang.reflect.Type;

import retrofit.c0_2;

public interface CallAdapter {
   Object adapt(c0_2 call);

   Type responseType();
}
