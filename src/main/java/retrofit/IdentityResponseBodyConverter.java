/*
 * Returns the okhttp3 ResponseBody it receives unchanged and still open, so its content stays
 * readable. Any other input type throws ClassCastException.
 */
package retrofit;

import retrofit.p_2;

public final class IdentityResponseBodyConverter implements p_2 {
   public static final IdentityResponseBodyConverter INSTANCE = new IdentityResponseBodyConverter();

   @Override
   public final Object n(Object value) {
      return (okhttp3.ResponseBody)value;
   }
}
