package com.lanvotro.instrument.internal;

import android.app.Activity;

/**
 * Stand-in for the session-replay tracker's page tracker: no event leaves the app.
 */
public final class b_2 {

    /** Forwards an activity event with its bin info; the stand-in records nothing. */
    public static void a(b_2 tracker, Activity activity, String binInfo, boolean forceTelemetry) {
    }
}
