/*
 * Drives FpMatcher.launchFingerprint without a real fingerprint screen. The matcher publishes
 * ActivityInOutParams into the static pendingParams map and blocks on their resultSignal. A helper
 * thread plays the screen by releasing that signal without setting any result, after which the
 * matcher must have recorded ERRORAUTH in mLastResult. Because pendingParams is shared, it is
 * cleared before the launch and again after each test.
 */
package com.dorrotro.android.client.asm.authui.fps;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dorrotro.android.client.asm.authenticator.matcherparams.KSMatcherInParams;
import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.client.utils.ActivityInOutParams;
import com.dorrotro.android.client.utils.ActivityProxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Signature;

/** The fingerprint matcher and the fingerprint screen it waits on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FpMatcherTest {

    /** The screen is never shown here, so its params stay pending: later tests expect none. */
    @After
    public void dropPendingParams() {
        // Cleared under the map's own lock, as every access to it in these tests is.
        synchronized (ActivityInOutParams.pendingParams) {
            ActivityInOutParams.pendingParams.clear();
        }
    }

    @Test
    public void aFingerprintScreenClosedWithoutAResultLeavesAFailedResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isUserEnrolled is overridden to report ENROLLED so the run does not depend on the
        // enrollment state the environment reports.
        FpMatcher matcher = new FpMatcher(activity, null) {
            @Override
            public EnrollState isUserEnrolled() {
                return EnrollState.ENROLLED;
            }
        };
        KSMatcherInParams inParams = new KSMatcherInParams()
                .setSignatureObject(Signature.getInstance("SHA256withECDSA"))
                .setCallerActivity(ActivityProxy.createFromActivity(activity));
        // Cleared before the helper thread starts, so the first entry it finds is the one this
        // launch publishes.
        synchronized (ActivityInOutParams.pendingParams) {
            ActivityInOutParams.pendingParams.clear();
        }
        // The screen comes up and is closed with no result handed back.
        Thread screen = new Thread(() -> {
            while (true) {
                synchronized (ActivityInOutParams.pendingParams) {
                    if (!ActivityInOutParams.pendingParams.isEmpty()) {
                        // Two permits: HelperActivityTest shows the caller is released once when
                        // the screen comes up and once when it answers, so releasing both at once
                        // mimics a screen that opened and closed with no result.
                        ActivityInOutParams.pendingParams.values().iterator().next().resultSignal.release(2);
                        return;
                    }
                }
                // Yields outside the lock so the matcher's thread can take it and publish its
                // params.
                Thread.yield();
            }
        });
        screen.start();

        // authenticate reads mLastResult.result next
        matcher.launchFingerprint(FpActivity.FPS_ACTION.AUTHENTICATE.ordinal(), inParams);

        assertEquals(IMatcher.RESULT.ERRORAUTH, matcher.mLastResult.result);
    }
}
