package retrofit;

import kotlin.Unit;

import retrofit.p_2;

public final class CloseAndUnitConverter implements p_2 {
   public static final CloseAndUnitConverter INSTANCE = new CloseAndUnitConverter();

   @Override
   public final Object n(Object value) {
      ((lr.r0_2)value).close();
      return Unit.INSTANCE;
   }
}
