package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

/**
 * Writes one line to the crash report log: the message with the time since start-up.
 */
public final class h_2 implements Runnable {
    private final j_2 controller;
    private final long elapsed;
    private final String message;

    public h_2(j_2 controller, long elapsed, String message) {
        this.controller = controller;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", elapsed + " " + message);
    }
}
