package retrofit;

import retrofit.p_2;

public final class CloseAndNullConverter implements p_2 {
   public static final CloseAndNullConverter INSTANCE = new CloseAndNullConverter();

   @Override
   public final Object n(Object value) {
      ((lr.r0_2)value).close();
      return null;
   }
}
