/*
 * Passes the response body to c1_2.a and returns the result. The body is closed in a finally
 * block, so it is closed whether that call returns or throws.
 */
package retrofit;

import retrofit.c1_2;
import retrofit.p_2;

public final class ReadAndCloseConverter implements p_2 {
   public static final ReadAndCloseConverter INSTANCE = new ReadAndCloseConverter();

   @Override
   public final Object n(Object value) {
      okhttp3.ResponseBody body = (okhttp3.ResponseBody)value;

      Object result;
      try {
         result = c1_2.a(body);
      } finally {
         body.close();
      }

      return result;
   }
}
