/*
 * Runnable with two modes picked by a. Mode 0 runs from the two-second timer set up in y_2 and
 * posts mode 1 to the camera executor. Mode 1 reopens the camera only if it is still OPENING;
 * otherwise it logs the state it skipped at.
 */
package androidx.camera.camera2.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class x_2 implements Runnable {
    public final y_2 b;
    public final int a;


    public x_2(y_2 owner, int mode) {

        this.a = mode;
        this.b = owner;
    }

    @Override
    public final void run() {

        switch (this.a) {
            case 0:
                // Runs only once, then hands the reopen check to the camera executor.
                y_2 self = this.b;
                // getAndSet returns the old value, so only the first run sees false.
                if (!((AtomicBoolean) self.b).getAndSet(true)) {
                    ((d0_2) ((z_2) self.c).b).c.execute(new x_2(self, 1));
                }
                break;
            default:
                y_2 callback = this.b;
                // In OPENING it logs, switches the state to REOPENING and then calls i.b().
                if (((d0_2) ((z_2) callback.c).b).e != Camera2CameraImpl$InternalState.OPENING) {
                    StringBuilder reason = new StringBuilder();
                    reason.append("Camera skip reopen at state: ");
                    reason.append(((d0_2) ((z_2) callback.c).b).e);
                    ((d0_2) ((z_2) callback.c).b).r(reason.toString(), null);
                }
                else {
                    ((d0_2) ((z_2) callback.c).b).r("Camera onError timeout, reopen it.", null);
                    ((d0_2) ((z_2) callback.c).b).E(Camera2CameraImpl$InternalState.REOPENING);
                    ((d0_2) ((z_2) callback.c).b).i.b();
                }
                break;
        }
    }
}
