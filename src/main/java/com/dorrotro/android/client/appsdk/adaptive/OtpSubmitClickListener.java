/*
 * Checks text typed into an OTP dialog when its OK button is pressed and, if non-empty, stores it
 * on the shared DefaultOtpLiveData, reports Success and dismisses liveData.dialog. Kind 0 expects
 * a DialogFormBinding and stores the code; other kinds expect a ScrollFormBinding and store the
 * identifier, matching the bindings OtpDialogCommand passes in. Empty input leaves the dialog open
 * with a message in the form's error or label view.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.view.View;

import app.views.DialogFormBinding;
import app.views.ScrollFormBinding;

import com.dorrotro.android.client.utils.UIConfigTags;
import com.dorrotro.android.client.utils.UiConfig;

import androidx.viewbinding.ViewBinding;

public final class OtpSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultOtpLiveData liveData;
    /**
     * Cast in onClick to the binding type its kind requires; a mismatched type throws
     * ClassCastException.
     */
    public final ViewBinding holder;
    /**
     * Used only to resolve the configured empty-input messages.
     */
    public final Activity activity;

    public OtpSubmitClickListener(DefaultOtpLiveData liveData, ViewBinding holder, Activity activity, int kind) {
        this.kind = kind;
        this.liveData = liveData;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        // kind 0 submits the entered OTP code, any other kind the entered email/phone
        switch(this.kind) {
            default:
                ScrollFormBinding scrollFormBinding = (ScrollFormBinding)holder;
                this.liveData.getClass();
                // Trimmed before the check, so " 555 " becomes "555" and whitespace-only input
                // counts as empty.
                String str = scrollFormBinding.input.getText().toString().trim();
                // The identifier is written even when empty, replacing any earlier value before
                // validation.
                this.liveData.identifier = str;
                if (str.isEmpty()) {
                    String text = UiConfig.getText(this.activity, UIConfigTags.LEVELS_OTP_VIEW, "otp_view_empty_input", R.string.nnl_appsdk_adaptive_data_empty);
                    scrollFormBinding.label.setText(text);
                    scrollFormBinding.label.setVisibility(View.VISIBLE);
                } else {
                    this.liveData.activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Success);
                    this.liveData.dialog.dismiss();
                }
                return;
            case 0:
                break;
        }
        DialogFormBinding dialogFormBinding = (DialogFormBinding)holder;
        this.liveData.getClass();
        // Same trimming as the identifier, so a code typed with stray spaces still passes.
        String code = dialogFormBinding.input.getText().toString().trim();
        if (code.isEmpty()) {
            String text = UiConfig.getText(this.activity, UIConfigTags.LEVELS_OTP_VIEW, "otp_view_empty_code", R.string.nnl_appsdk_adaptive_otp_code_empty);
            dialogFormBinding.error.setText(text);
            dialogFormBinding.error.setVisibility(View.VISIBLE);
        } else {
            // Unlike the identifier, the code is stored only when non-empty, so a blank submit
            // leaves any earlier code on liveData.
            this.liveData.code = code;
            this.liveData.activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Success);
            this.liveData.dialog.dismiss();
        }
    }
}
