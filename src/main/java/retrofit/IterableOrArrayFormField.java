/*
 * Applies one element converter to each item of a collection-valued field and passes the same r0_2
 * builder along. The value is read either as an Iterable or, through java.lang.reflect.Array, as
 * an array.
 */
package retrofit;

import java.lang.reflect.Array;

import retrofit.r0_2;

public final class IterableOrArrayFormField extends af.b_2 {
   public final af.b_2 elementConverter;
   public final int kind;

   public IterableOrArrayFormField(af.b_2 elementConverter, int kind) {
      this.kind = kind;
      this.elementConverter = elementConverter;
   }

   // Kind 0 walks an Iterable; any other kind walks an array.
   @Override
   public final void a(r0_2 builder, Object value) {
      int kind = this.kind;
      af.b_2 handler = this.elementConverter;
      switch (kind) {
         case 0:
            Iterable iterable = (Iterable)value;
            // A null value adds nothing. Null elements inside it are still passed to the element
            // converter as they are.
            if (iterable != null) {
               for (Object element : iterable) {
                  handler.a(builder, element);
               }
            }

            return;
         default:
            if (value != null) {
               // Array.getLength and Array.get also work on primitive arrays, with each element
               // boxed; for example, int[]{1, 2} passes Integer 1 and then Integer 2. A value that
               // is not an array throws IllegalArgumentException here.
               int length = Array.getLength(value);

               for (int i = 0; i < length; i++) {
                  handler.a(builder, Array.get(value, i));
               }
            }

            return;
         }
   }
}
