/*
 * Supplies a converter only for java.util.Optional targets, and any other raw type yields null.
 * For Optional, it asks owner.e for a converter of the first type argument with the same
 * annotations and wraps the result in sd_2.
 */
package retrofit;

import com.google.android.gms.internal.mlkit_vision_barcode.sd_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import retrofit.c1_2;
import retrofit.o_2;
import retrofit.p_2;
import retrofit.w0_2;

public final class OptionalConverterFactory extends o_2 {
   public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

   @Override
   public final p_2 b(Type type, Annotation[] annotations, w0_2 owner) {
      // Whenever c1_2.f gives Optional, type must be a ParameterizedType, or the cast throws
      // ClassCastException.
      return c1_2.f(type) != Optional.class ? null : new sd_2(owner.e(c1_2.e(0, (ParameterizedType)type), annotations));
   }
}
