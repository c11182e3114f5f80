/*
 * Turns a field value into text with ToStringConverter and hands it, with the name and the encoded
 * flag, to the r0_2 builder. The kind picks the builder method: a for kind 0, d for any other
 * kind.
 */
package retrofit;

import java.util.Objects;

import retrofit.p_2;
import retrofit.r0_2;

public final class NamedFormField extends af.b_2 {
   public final p_2 converter;
   public final boolean encoded;
   public final int kind;
   public final String name;

   public NamedFormField(String name, boolean encoded, int kind) {
      ToStringConverter stringConverter = ToStringConverter.INSTANCE;
      this.kind = kind;
      // Both branches store the same three values and reject a null name with "name == null", so
      // kind matters only later, in a.
      if (kind != 1) {
         Objects.requireNonNull(name, "name == null");
         this.name = name;
         this.converter = stringConverter;
         this.encoded = encoded;
      } else {
         Objects.requireNonNull(name, "name == null");
         this.name = name;
         this.converter = stringConverter;
         this.encoded = encoded;
      }
   }

   @Override
   public final void a(r0_2 builder, Object value) {
      int kind = this.kind;
      boolean encoded = this.encoded;
      String name = this.name;
      p_2 converter = this.converter;
      String converted;
      switch (kind) {
         case 0:
            // A null value is skipped before conversion, where ToStringConverter would throw
            // NullPointerException, and a null conversion result is skipped as well.
            if (value != null) {
               // The String cast holds because the constructor only ever stores ToStringConverter
               // here.
               converted = (String)converter.n(value);
               if (converted != null) {
                  builder.a(name, converted, encoded);
               }
            }

            return;
         default:
            if (value != null) {
               converted = (String)converter.n(value);
               if (converted != null) {
                  builder.d(name, converted, encoded);
               }
            }

            return;
         }
   }
}
