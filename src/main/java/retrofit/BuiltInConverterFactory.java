package retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.Unit;

import retrofit.c1_2;
import retrofit.o_2;
import retrofit.p_2;
import retrofit.w0_2;

public final class BuiltInConverterFactory extends o_2 {
   /**
    * Starts false, so Unit is never matched until it is set to true.
    */
   public boolean kotlinUnitAvailable;

   @Override
   public final p_2 a(Type type) {
      // Any type assignable to okhttp3.RequestBody is passed through as is; every other type gets null.
      return okhttp3.RequestBody.class.isAssignableFrom(c1_2.f(type)) ? ToResponseBodyConverter.INSTANCE : null;
   }

   @Override
   public final p_2 b(Type type, Annotation[] annotations, w0_2 owner) {
      if (type == okhttp3.ResponseBody.class) {
         // With retrofit2.http.Streaming present the body is handed back untouched; otherwise it is converted and
         // then closed.
         return c1_2.i(annotations, retrofit2.http.Streaming.class) ? IdentityResponseBodyConverter.INSTANCE : ReadAndCloseConverter.INSTANCE;
      } else if (type == Void.class) {
         return CloseAndNullConverter.INSTANCE;
      } else {
         if (this.kotlinUnitAvailable) {
            // Touching Unit.class throws NoClassDefFoundError when Kotlin is absent; the flag then
            // goes false so later calls skip the attempt.
            try {
               if (type == Unit.class) {
                  return CloseAndUnitConverter.INSTANCE;
               }
            } catch (NoClassDefFoundError e) {
               this.kotlinUnitAvailable = false;
            }
         }

         return null;
      }
   }
}
