package retrofit;

/**
 * Keeps only the content type and the length; the bytes can't be read from here.
 */
public final class NoBodyConvertedResponseBody extends lr.r0_2 {
   public final lr.b0_2 delegate;
   public final long length;

   public NoBodyConvertedResponseBody(lr.b0_2 delegate, long length) {
      this.delegate = delegate;
      this.length = length;
   }

   @Override
   public final long a() {
      return this.length;
   }

   @Override
   public final lr.b0_2 i() {
      return this.delegate;
   }

   @Override
   public final yr.k_2 n() {
      // Reading always throws; only a() and i() can be used.
      throw new IllegalStateException("Cannot read raw response body of a converted body.");
   }
}
