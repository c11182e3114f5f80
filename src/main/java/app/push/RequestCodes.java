/*
 * Keeps one process-wide atomic counter that starts at the elapsed-realtime clock value truncated
 * to int.
 */
package app.push;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCodes {
    public static final AtomicInteger requestCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
