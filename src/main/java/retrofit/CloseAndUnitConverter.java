/*
 * Closes the okhttp3 ResponseBody it is given without reading it and returns Unit.INSTANCE,
 * through one shared instance.
 */
package retrofit;

import kotlin.Unit;

import retrofit.p_2;

public final class CloseAndUnitConverter implements p_2 {
   public static final CloseAndUnitConverter INSTANCE = new CloseAndUnitConverter();

   @Override
   public final Object n(Object value) {
      ((okhttp3.ResponseBody)value).close();
      return Unit.INSTANCE;
   }
}
