package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of the sign-up form dialog that SignUpDialogObserver shows for [fragment]. Kind 0 is the
 * form's cancel icon: it closes the dialog without recording the fields (the next button, ClickDispatcher
 * kind 0, records them).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final SignUpFragment fragment;
    public final Dialog dialog;

    public ActionClickListener(int kind, SignUpFragment fragment, Dialog dialog) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
