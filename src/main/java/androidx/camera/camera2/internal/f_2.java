package androidx.camera.camera2.internal;

/**
 * The empty callbacks that the app hands in where a Runnable is required: kind 6 before an
 * authentication step (lorvolia.AuthSession), kind 8 when a surface joins a sync group
 * (app.push.TaskRunnable). Neither has work of its own.
 */
public final class f_2 implements Runnable {
    public f_2(int kind) {
    }

    @Override
    public void run() {
    }
}
