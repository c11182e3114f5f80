package retrofit;

import com.google.android.gms.internal.mlkit_vision_barcode.k9_2;

import java.io.IOException;

public final class ExceptionCatchingResponseBody extends lr.r0_2 {
   public final lr.r0_2 delegate;
   public final yr.c0_2 source;
   public IOException failure;

   public ExceptionCatchingResponseBody(lr.r0_2 delegate) {
      this.delegate = delegate;
      // The source is built once here, so every call to n() returns the same wrapper.
      this.source = k9_2.b(new n8.b_2(this, delegate.n()));
   }

   @Override
   public final long a() {
      return this.delegate.a();
   }

   @Override
   public final void close() {
      // Closing always reaches the delegate.
      this.delegate.close();
   }

   @Override
   public final lr.b0_2 i() {
      return this.delegate.i();
   }

   // Reads go through the wrapping source instead of the delegate's own.
   @Override
   public final yr.k_2 n() {
      return this.source;
   }
}
