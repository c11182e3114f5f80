/*
 * Closes the okhttp3 ResponseBody it is given and returns null without reading it, through one
 * shared instance.
 */
package retrofit;

import retrofit.p_2;

public final class CloseAndNullConverter implements p_2 {
   public static final CloseAndNullConverter INSTANCE = new CloseAndNullConverter();

   @Override
   public final Object n(Object value) {
      ((okhttp3.ResponseBody)value).close();
      return null;
   }
}
