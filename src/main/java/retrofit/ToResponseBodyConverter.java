/*
 * Returns its input cast to okhttp3.RequestBody, unchanged; any other type throws
 * ClassCastException.
 */
package retrofit;

import retrofit.p_2;

public final class ToResponseBodyConverter implements p_2 {
   public static final ToResponseBodyConverter INSTANCE = new ToResponseBodyConverter();

   @Override
   public final Object n(Object value) {
      return (okhttp3.RequestBody)value;
   }
}
