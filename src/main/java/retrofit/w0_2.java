package retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds the converter factories of an API client, in the order they are asked.
 */
public final class w0_2 {
   public final List<o_2> converterFactories;

   public w0_2(List<o_2> converterFactories) {
      this.converterFactories = Collections.unmodifiableList(new ArrayList<>(converterFactories));
   }

   /**
    * The response body converter for the type: that of the first factory that handles it.
    * Throws IllegalArgumentException when none does.
    */
   public p_2 e(Type type, Annotation[] annotations) {
      Objects.requireNonNull(type, "type == null");
      Objects.requireNonNull(annotations, "annotations == null");
      for (o_2 factory : converterFactories) {
         p_2 converter = factory.b(type, annotations, this);
         if (converter != null) {
            return converter;
         }
      }
      StringBuilder builder = new StringBuilder("Could not locate ResponseBody converter for ")
            .append(type)
            .append(".\n  Tried:");
      for (o_2 factory : converterFactories) {
         builder.append("\n   * ").append(factory.getClass().getName());
      }
      throw new IllegalArgumentException(builder.toString());
   }
}
