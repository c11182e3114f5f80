/*
 * Receives out-of-band progress callbacks and shows them as dialogs run through the ActivityProxy.
 * At most one AlertDialog is referenced, in the dialog field. The constructor registers the
 * instance as the proxy's lifecycle listener, so destroying the activity dismisses the dialog
 * through onFinish. Cancelling a dialog calls finish(null) on the method UI.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.dorrotro.android.client.appsdk.ResultType;
import com.dorrotro.android.client.utils.ActivityProxy;

import app.tasks.ActivityLifecycleEvent;

public class DefaultOobLiveData implements IOobLiveData, DialogInterface.OnCancelListener, ActivityProxy.ActivityLifeCycleListener {

    public final ActivityProxy activityProxy;

    public final IMethodUI methodUI;

    /**
     * Set by onOobReceived and onOperationStarted from the proxy's return value, and cleared by
     * onFinish.
     */
    public AlertDialog dialog;

    public DefaultOobLiveData(ActivityProxy activityProxy, IMethodUI methodUI) {
        this.activityProxy = activityProxy;
        this.methodUI = methodUI;
        this.activityProxy.setListener(this);
    }

    @Override
    public void onActivityDestroy(ActivityLifecycleEvent activityLifecycleEvent) {
        //close the dialog when the activity is destroyed
        onFinish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        methodUI.finish(null);
    }

    @Override
    public void onFinish() {
        // A dialog that is no longer showing keeps its reference, so onOperationStarted still
        // skips building a new one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onOobReceived(String deviceInfo) {
        // Dismisses any current dialog first, so the one returned below is the only one
        // referenced.
        onFinish();
        DialogShowCommand op = new DialogShowCommand(this, 1);
        dialog = (AlertDialog) activityProxy.executeInActivity(op);
    }

    @Override
    public void onOperationCompleted(ResultType resultType, String resultMessage) {
        // A null message shows nothing. The success and cancel paths of FidoOOBAuthMethodUI pass
        // null.
        if (resultMessage == null) return;
        // Show the result message.
        OobDialogCommand op = new OobDialogCommand(this, resultMessage, 1);
        activityProxy.executeInActivity(op);
    }

    @Override
    public void onOperationStarted(OobInformation oobInformation, IMethodUI.OperationType operationType) {
        // Later starts are ignored while a dialog is referenced, so the QR dialog is built once.
        if (dialog != null) return;
        // Show dialog with the oob data and QR code.
        OobDialogCommand op = new OobDialogCommand(this, oobInformation, 0);
        dialog = (AlertDialog) activityProxy.executeInActivity(op);
    }
}
