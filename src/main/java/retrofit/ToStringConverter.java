/*
 * Turns any object into text with its own toString(). A null input throws NullPointerException, so
 * the form field classes check for null first.
 */
package retrofit;

import retrofit.p_2;

public final class ToStringConverter implements p_2 {
   public static final ToStringConverter INSTANCE = new ToStringConverter();

   @Override
   public final Object n(Object value) {
      return value.toString();
   }
}
