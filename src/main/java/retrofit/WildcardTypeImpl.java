/*
 * Implements WildcardType with one upper bound and at most one lower bound. "? super T" keeps T as
 * the lower bound and Object as the upper, while "? extends T" keeps no lower bound. equals defers
 * to c1_2.c against any WildcardType, and toString prints "?", "? extends T" or "? super T".
 */
package retrofit;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import retrofit.c1_2;

public final class WildcardTypeImpl implements WildcardType {
   public final Type lowerBound;
   public final Type upperBound;

   public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
      // Allows at most one lower bound and exactly one upper bound, otherwise it throws
      // IllegalArgumentException; for example, two upper bounds fail.
      if (lowerBounds.length > 1) {
         throw new IllegalArgumentException();
      } else if (upperBounds.length != 1) {
         throw new IllegalArgumentException();
      } else {
         if (lowerBounds.length == 1) {
            // getClass() throws NullPointerException for a null bound before c1_2.b sees it.
            lowerBounds[0].getClass();
            c1_2.b(lowerBounds[0]);
            // A lower-bounded wildcard must have Object as its upper bound; any other upper bound
            // is rejected.
            if (upperBounds[0] != Object.class) {
               throw new IllegalArgumentException();
            }

            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
         } else {
            upperBounds[0].getClass();
            c1_2.b(upperBounds[0]);
            // A missing lower bound is kept as null, and getLowerBounds returns c1_2.a in its
            // place.
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof WildcardType && c1_2.c(this, (WildcardType)other);
   }

   @Override
   public final Type[] getLowerBounds() {
      Type lower = this.lowerBound;
      // Returns a new one-element array when there is a lower bound.
      return lower != null ? new Type[]{lower} : c1_2.a;
   }

   @Override
   public final Type[] getUpperBounds() {
      return new Type[]{this.upperBound};
   }

   @Override
   public final int hashCode() {
      Type lower = this.lowerBound;
      int lowerHash;
      if (lower != null) {
         // Each part is offset by 31 and a missing lower bound counts as 1, then the two are
         // XORed. For a plain "?" the hash is 1 ^ (Object.class.hashCode() + 31).
         lowerHash = lower.hashCode() + 31;
      } else {
         lowerHash = 1;
      }

      return lowerHash ^ (this.upperBound.hashCode() + 31);
   }

   @Override
   public final String toString() {
      Type lower = this.lowerBound;
      if (lower != null) {
         return "? super " + c1_2.o(lower);
      } else {
         Type upper = this.upperBound;
         // An Object upper bound with no lower bound prints as a bare "?".
         return upper == Object.class ? "?" : "? extends " + c1_2.o(upper);
      }
   }
}
