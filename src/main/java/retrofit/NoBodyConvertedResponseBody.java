/*
 * A ResponseBody that holds no content and answers contentType and contentLength from the values
 * its constructor was given.
 */
package retrofit;

public final class NoBodyConvertedResponseBody extends okhttp3.ResponseBody {
   /**
    * This is the media type that contentType returns, whatever the caller passed, null included.
    */
   public final okhttp3.MediaType delegate;
   /**
    * Returned unchanged by contentLength, with nothing tying it to actual data.
    */
   public final long length;

   public NoBodyConvertedResponseBody(okhttp3.MediaType delegate, long length) {
      this.delegate = delegate;
      this.length = length;
   }

   @Override
   public final long contentLength() {
      return this.length;
   }

   @Override
   public final okhttp3.MediaType contentType() {
      return this.delegate;
   }

   @Override
   public final okio.BufferedSource source() {
      // Reading always throws; only contentLength() and contentType() can be used.
      throw new IllegalStateException("Cannot read raw response body of a converted body.");
   }
}
