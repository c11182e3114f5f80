/*
 * Adds one named value to the r0_2 builder through its b method, after turning the value into text
 * with ToStringConverter. Unlike NamedFormField, it has no encoded flag and no kind.
 */
package retrofit;

import java.util.Objects;

import retrofit.p_2;
import retrofit.r0_2;

public final class NamedStringFormField extends af.b_2 {
   public final p_2 converter;
   public final String name;

   public NamedStringFormField(String name) {
      ToStringConverter stringConverter = ToStringConverter.INSTANCE;
      Objects.requireNonNull(name, "name == null");
      this.name = name;
      this.converter = stringConverter;
   }

   @Override
   public final void a(r0_2 builder, Object value) {
      // A null value is dropped before conversion, where ToStringConverter would throw. The value
      // variable is reused to hold the converted String.
      if (value != null) {
         value = (String)this.converter.n(value);
         if (value != null) {
            builder.b(this.name, (String)value);
         }
      }
   }
}
