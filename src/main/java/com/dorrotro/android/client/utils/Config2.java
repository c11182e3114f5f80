package com.dorrotro.android.client.utils;

import android.content.DialogInterface;

/**
 * Cancel listener of ConfirmationActivity's dialog: a cancelled dialog (back press or a touch outside) counts
 * as the "Decline" button, so the activity ends with a CANCELED result.
 */
public final class Config2 implements DialogInterface.OnCancelListener {

    private final ConfirmationActivity activity;

    public Config2(ConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Logger.d("ConfirmationActivity", "Dialog cancelled, canceling");
        ActivityInOutParams.setResult(activity, Outcome.CANCELED);
        activity.finish();
    }
}
