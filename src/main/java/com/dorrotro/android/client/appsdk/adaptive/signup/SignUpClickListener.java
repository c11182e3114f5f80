/*
 * Click handler for sign-up dialog buttons, built with the fragment and dialog it acts on and a
 * mode number; a click dismisses the dialog first and then asks the fragment for its activity.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup;

import android.view.View;

import android.app.Dialog;

public final class SignUpClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 takes the first case and any other value takes the
     * default, and both branches run the same steps.
     */
    public final int mode;
    public final SignUpFragment fragment;

    public final Dialog dialog;

    public SignUpClickListener(SignUpFragment fragment, Dialog dialog, SignUpMethod method, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int defaultId = SignUpFragment.DEFAULT_ID;
                dialog.dismiss();
                fragment.getActivity();
                throw new NullPointerException();
            }
            default: {
                int defaultId = SignUpFragment.DEFAULT_ID;
                dialog.dismiss();
                fragment.getActivity();
                throw new NullPointerException();
            }
        }
    }
}
