/*
 * A three-field holder whose role depends on the constructor used. With a Surface and a
 * SurfaceTexture, it releases both when the future succeeds. With a z_2 owner, it schedules a
 * two-second x_2 check and keeps the AtomicBoolean that x_2 uses to run once. With no arguments,
 * a, b and c must be set to encoder maps and a fallback before a() serializes a k7_2 message.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import oc.k7_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class y_2 implements d0.c_2 {
    public Object a;
    public Object b;
    public Object c;

    public y_2(m2_2 owner, Surface surface, SurfaceTexture surfaceTexture) {
        this.c = owner;
        this.a = surface;
        this.b = surfaceTexture;

    }

    public y_2(z_2 owner) {
        this.c = owner;
        this.b = new AtomicBoolean(false);
        // Checks the camera state again after two seconds.
        this.a =
                ((d0_2) owner.b).d.schedule(new x_2(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    public y_2() {

    }

    public byte[] a(k7_2 message) {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            oc.e_2 encodingContext =
                    new oc.e_2(
                            out, (Map) this.a, (Map) this.b, (vf.d_2) this.c);
            // The encoder for k7_2 is looked up in map a; if none is found, vf.b_2 is thrown. An
            // IOException during encoding is dropped, and the bytes written so far are returned.
            vf.a_2 encoder =
                    (vf.d_2) ((Map) this.a).get(k7_2.class);
            if (encoder != null) {
                encoder.a(message, encodingContext);
            } else {
                throw new vf.b_2(
                        "No encoder for " + k7_2.class);
            }
        } catch (IOException ignored) {
        }
        return out.toByteArray();
    }

    @Override
    public void onSuccess(Object result) {
        ((Surface) this.a).release();
        ((SurfaceTexture) this.b).release();
    }

    @Override
    public void w(Throwable th) {

        // The failure path always throws, because this future is not expected to fail.
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
    }
}
