package com.dorrotro.android.client.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Tells its listener, on the main thread, when {@code timeoutSeconds} have passed since
 * {@link #start()} without {@link #stop()} (a screen shown and left idle). A timeout of 0 or less
 * never fires.
 */
public class InactivityTimer {
    private final ITimeoutListener listener;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fire = new Runnable() {
        @Override
        public void run() {
            listener.onTimeOut();
        }
    };

    public InactivityTimer(ITimeoutListener listener, int timeoutSeconds) {
        this.listener = listener;
        this.timeoutMillis = timeoutSeconds * 1000L;
    }

    /** Starts counting again from now. */
    public void start() {
        handler.removeCallbacks(fire);
        if (timeoutMillis > 0) {
            handler.postDelayed(fire, timeoutMillis);
        }
    }

    public void stop() {
        handler.removeCallbacks(fire);
    }
}
