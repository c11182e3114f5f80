package af;

import retrofit.r0_2;

/**
 * Applies one argument of a service call to the request being built.
 */
public abstract class b_2 {
   /** Adds [value] to [builder]. */
   public abstract void a(r0_2 builder, Object value);
}
