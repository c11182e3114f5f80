/*
 * Lets an activity appear over the lock screen by the means each Android release offers.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/** Lets an activity show above the lock screen. */
public final class ShowWhenLocked {
    private ShowWhenLocked() {
    }

    public static void enable(Activity activity) {
        // API level 27 (O_MR1) and later use Activity.setShowWhenLocked; older releases set the
        // window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }
}
