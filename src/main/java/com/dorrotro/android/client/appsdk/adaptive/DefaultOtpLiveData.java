/*
 * Drives the OTP prompts. Each callback stores its inputs in public fields, runs a dialog command
 * through ActivityProxy.executeInActivity, and reads back an OtpUIResult to choose the OtpMethodUI
 * call. processCode and processIdentifier receive the code and identifier fields as they stand
 * after the dialog returns, so whatever the dialog stores there is what gets submitted. Cancelling
 * a dialog posts OtpUIResult.Cancel through the proxy's onResult.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.dorrotro.android.client.utils.ActivityProxy;

import app.tasks.AppDialog;

public class DefaultOtpLiveData implements IOtpLiveData, DialogInterface.OnCancelListener {

    /**
     * Outcome returned by the dialog commands. Resend is acted on only in onGetCode.
     */
    public enum OtpUIResult {
        Success,
        Cancel,
        Resend
    }

    public final ActivityProxy activityProxy;
    public final OtpMethodUI otpMethodUI;

    /**
     * Read and cleared here only in onFinish, when the session has expired.
     */
    public AppDialog dialog;

    public String code;
    public String identifier;
    public OtpMethodType methodType;
    public IMethodUI.OperationType operationType;

    public DefaultOtpLiveData(ActivityProxy activityProxy, OtpMethodUI otpMethodUI) {
        this.activityProxy = activityProxy;
        this.otpMethodUI = otpMethodUI;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activityProxy.onResult(OtpUIResult.Cancel);
    }

    @Override
    public void onConfirmIdentifier(OtpMethodType methodType, String identifier) {
        this.methodType = methodType;
        this.identifier = identifier;
        DialogShowCommand op = new DialogShowCommand(this, 0);
        // Anything other than Success, including null, cancels the method.
        OtpUIResult result = (OtpUIResult) activityProxy.executeInActivity(op);

        if (result == OtpUIResult.Success)
            otpMethodUI.processConfirmIdentifier();
        else
            otpMethodUI.cancel();
    }

    @Override
    public void onFinish(OtpMethodUI.OtpStatus status) {
        // Every status other than SUCCESS is shown as a long toast with its localized message.
        if (status != OtpMethodUI.OtpStatus.SUCCESS) {
            Toast.makeText(activityProxy.getApplicationContext(), status.getLocalizedMessage(activityProxy.getApplicationContext()), Toast.LENGTH_LONG).show();
        }

        // Only an expired session closes an open dialog. Cancel is posted to the proxy before the
        // dialog is dismissed.
        if (status == OtpMethodUI.OtpStatus.SESSION_EXPIRED && dialog != null && dialog.isShowing()) {
            activityProxy.onResult(OtpUIResult.Cancel);
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onGetCode(OtpMethodUI.OtpStatus status) {
        OtpDialogCommand op = new OtpDialogCommand(this, status, 0);
        OtpUIResult result = (OtpUIResult) activityProxy.executeInActivity(op);

        // A null result cancels the method, because a switch on a null enum fails.
        if (result == null) {
            otpMethodUI.cancel();
            return;
        }
        switch (result) {
            case Success:
                // Submits the code field as the dialog left it.
                otpMethodUI.processCode(this.code);
                break;

            case Resend:
                otpMethodUI.resendCode();
                break;

            case Cancel:
                otpMethodUI.cancel();
                break;
        }
    }

    @Override
    public void onGetIdentifier(IMethodUI.OperationType operationType, OtpMethodType methodType, OtpMethodUI.OtpStatus status) {
        this.operationType = operationType;
        this.methodType = methodType;
        OtpDialogCommand op = new OtpDialogCommand(this, status, 1);
        OtpUIResult result = (OtpUIResult) activityProxy.executeInActivity(op);

        // Only Success submits the identifier. Cancel, Resend or null all cancel the method.
        if (result == OtpUIResult.Success)
            otpMethodUI.processIdentifier(this.identifier);
        else
            otpMethodUI.cancel();
    }
}
