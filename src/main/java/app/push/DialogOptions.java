package app.push;

import android.content.Context;
import android.os.PowerManager;

import java.util.concurrent.TimeUnit;

/**
 * The wake lock held while a wakeful intent is handed on: made once by {@link #init}, acquired for
 * {@link #timeout} ms per intent under {@link #lock}, and released when the intent is done.
 */
public final class DialogOptions {
    public static final Object lock = new Object();
    public static final long timeout = TimeUnit.MINUTES.toMillis(1);
    public static PowerManager.WakeLock handle;

    private DialogOptions() {
    }

    public static void init(Context context) {
        synchronized (lock) {
            if (handle == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                handle = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DialogOptions.class.getName());
                handle.setReferenceCounted(true);
            }
        }
    }
}
