package n8;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import retrofit.ExceptionCatchingResponseBody;

/**
 * Reads a response body's source and keeps the first read failure on the body, so that the
 * caller can tell a broken stream from a conversion error; the failure is still thrown.
 */
public final class b_2 extends ForwardingSource {
   public final ExceptionCatchingResponseBody body;

   public b_2(ExceptionCatchingResponseBody body, Source delegate) {
      super(delegate);
      this.body = body;
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      try {
         return super.read(sink, byteCount);
      } catch (IOException e) {
         body.failure = e;
         throw e;
      }
   }
}
