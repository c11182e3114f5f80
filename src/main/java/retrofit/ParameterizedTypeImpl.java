/*
 * Implements ParameterizedType with value semantics. The constructor checks that an owner type is
 * present exactly when a Class raw type is nested, rejects null type arguments and passes each one
 * to c1_2.b. It keeps a clone of the argument array and hands out clones. equals defers to c1_2.c
 * against any ParameterizedType, hashCode mixes the owner, raw type and arguments, and toString
 * builds Raw<A, B> from c1_2.o.
 */
package retrofit;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import retrofit.c1_2;

public final class ParameterizedTypeImpl implements ParameterizedType {
   public final Type ownerType;
   public final Type rawType;
   public final Type[] typeArguments;

   public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
      // Throws IllegalArgumentException when "owner is null" differs from "raw class has no
      // enclosing class". For example, Map.Entry with a null owner fails, and so does String with
      // an owner. Raw types that are not a Class skip this check.
      if (rawType instanceof Class
         && (ownerType == null ? true : false) != (((Class)rawType).getEnclosingClass() != null ? false : true)) {
         throw new IllegalArgumentException();
      } else {
         for (Type typeArgument : typeArguments) {
            // A null argument fails here with "typeArgument == null" before any field is set.
            Objects.requireNonNull(typeArgument, "typeArgument == null");
            c1_2.b(typeArgument);
         }

         this.ownerType = ownerType;
         this.rawType = rawType;
         // Cloned, so later writes to the caller's array do not reach this object.
         this.typeArguments = (Type[])typeArguments.clone();
      }
   }

   @Override
   public final boolean equals(Object other) {
      // Accepts any ParameterizedType, not just this class, and leaves the comparison to c1_2.c.
      return other instanceof ParameterizedType && c1_2.c(this, (ParameterizedType)other);
   }

   @Override
   public final Type[] getActualTypeArguments() {
      return (Type[])this.typeArguments.clone();
   }

   @Override
   public final Type getOwnerType() {
      return this.ownerType;
   }

   @Override
   public final Type getRawType() {
      return this.rawType;
   }

   @Override
   public final int hashCode() {
      // The three parts are combined by XOR, with 0 for a missing owner. For example, List<String>
      // with no owner hashes to Arrays.hashCode(new Type[]{String.class}) ^ List.class.hashCode().
      int argumentsHash = Arrays.hashCode(this.typeArguments);
      int rawHash = this.rawType.hashCode();
      Type owner = this.ownerType;
      int ownerHash;
      if (owner != null) {
         ownerHash = owner.hashCode();
      } else {
         ownerHash = 0;
      }

      return ownerHash ^ (argumentsHash ^ rawHash);
   }

   @Override
   public final String toString() {
      Type[] arguments = this.typeArguments;
      int count = arguments.length;
      Type raw = this.rawType;
      // With no arguments, only the raw type's text is returned, with no angle brackets.
      if (count == 0) {
         return c1_2.o(raw);
      } else {
         // Reserves 30 characters per type, so two arguments reserve (2 + 1) * 30 = 90.
         StringBuilder builder = new StringBuilder((arguments.length + 1) * 30);
         builder.append(c1_2.o(raw));
         builder.append("<");
         builder.append(c1_2.o(arguments[0]));

         // Every argument after the first is preceded by ", ", so two arguments give Raw<A, B>,
         // each part as c1_2.o renders it.
         for (int i = 1; i < arguments.length; i++) {
            builder.append(", ").append(c1_2.o(arguments[i]));
         }

         return builder.append(">").toString();
      }
   }
}
