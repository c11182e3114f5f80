/*
 * Holds two composable lambdas, each built once at class load by s1.q_2 from a content singleton,
 * false and a different int; neither reads the other.
 */
package com.cybemex.dione;

public abstract class SpeedTestKeys {
    public static final androidx.compose.runtime.internal.ComposableLambda speedTestStartKey;

    public static final androidx.compose.runtime.internal.ComposableLambda speedTestRunKey;

    static {
        final DownloadRedirectNotice speedTestStartContent = DownloadRedirectNotice.INSTANCE;
        speedTestStartKey = new s1.q_2(speedTestStartContent, false, -1607823269);
        final TelviLiaTitleContent speedTestRunContent = TelviLiaTitleContent.INSTANCE;
        speedTestRunKey = new s1.q_2(speedTestRunContent, false, 878033135);
    }

}
