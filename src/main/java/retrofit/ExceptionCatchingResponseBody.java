package retrofit;

import java.io.IOException;

public final class ExceptionCatchingResponseBody extends okhttp3.ResponseBody {
   public final okhttp3.ResponseBody delegate;
   public final okio.BufferedSource source;
   public IOException failure;

   public ExceptionCatchingResponseBody(okhttp3.ResponseBody delegate) {
      this.delegate = delegate;
      // The source is built once here, so every call to source() returns the same wrapper.
      this.source = okio.Okio.buffer(new n8.b_2(this, delegate.source()));
   }

   @Override
   public final long contentLength() {
      return this.delegate.contentLength();
   }

   @Override
   public final void close() {
      // Closing always reaches the delegate.
      this.delegate.close();
   }

   @Override
   public final okhttp3.MediaType contentType() {
      return this.delegate.contentType();
   }

   // Reads go through the wrapping source instead of the delegate's own.
   @Override
   public final okio.BufferedSource source() {
      return this.source;
   }
}
