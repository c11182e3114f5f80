/*
 * Runs as an ActivityProxy command against a live activity, either closing it or handing it back,
 * with one proxy.onResult call on each path.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;

public final class FinishActivityCommand implements ActivityProxy.IActivityCommand {
    public final int kind;
    public final ActivityProxy proxy;

    public FinishActivityCommand(ActivityProxy proxy, int kind) {
        this.kind = kind;
        this.proxy = proxy;
    }

    // Kind 0 finishes the activity without animation; any other kind hands back the activity.
    @Override
    public final void executeInActivity(Activity activity) {
        switch (kind) {
            case 0:
                activity.finish();
                activity.overridePendingTransition(0, 0);
                // Null reports that the finish is done; it is sent after finish() and the
                // transition override.
                proxy.onResult(null);
                return;
            default:
                proxy.onResult(activity);
                return;
        }
    }
}
