/*
 * Runs a UI action inside an activity handed over by ActivityProxy and reports its outcome to the
 * DefaultOobLiveData's proxy. Command kind 0 takes an OobInformation payload and shows a
 * non-dismissable dialog with its QR bitmap and a cancel button, returning the shown dialog to the
 * proxy. Any other kind treats the payload as a String, shows it as a short toast and returns
 * null. Cancel input from the button or the back key is routed back to the same live data.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import com.dorrotro.android.client.utils.ActivityProxy;
import com.dorrotro.android.client.utils.ViewWrapper;

public final class OobDialogCommand implements ActivityProxy.IActivityCommand {
    public final int commandKind;
    public final DefaultOobLiveData liveData;
    public final Object payload;

    public OobDialogCommand(DefaultOobLiveData liveData, Object payload, int commandKind) {
        this.commandKind = commandKind;
        this.liveData = liveData;
        this.payload = payload;
    }

    @Override
    public final void executeInActivity(Activity activity) {
        switch (this.commandKind) {
            case 0:
                DefaultOobLiveData defaultOobLiveData = this.liveData;
                OobInformation oobInformation = (OobInformation) this.payload;
                Bitmap qrImage = oobInformation.getQrImage();
                // Inflated with no parent and not attached, since the dialog supplies the window
                // the view ends up in.
                View view = LayoutInflater.from(activity).inflate(R.layout.oob_dialog_layout, null, false);
                // viewId always holds the view currently being looked up, so the exception below
                // names whichever of the two views is missing.
                int viewId = R.id.cancel_button;
                Button cancelButton = ViewBindings.findChildViewById(view, viewId);
                if (cancelButton != null) {
                    viewId = R.id.qr_image;
                    ImageView qrImageView = ViewBindings.findChildViewById(view, viewId);
                    if (qrImageView != null) {
                        // The cast requires the layout's root view to be a LinearLayout.
                        LinearLayout root = (LinearLayout) view;
                        ViewWrapper wrapper = new ViewWrapper(root);
                        wrapper.onShow();
                        qrImageView.setImageBitmap(qrImage);
                        // The cancel button reports to the live data through
                        // OtpResultClickListener, constructed with kind 5.
                        cancelButton.setOnClickListener(new OtpResultClickListener(defaultOobLiveData, 5));
                        // The live data doubles as the dialog's cancel listener, so a back-key
                        // cancel reaches it as well.
                        Dialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Dialog).setView(root).setOnCancelListener(defaultOobLiveData).create();
                        // Touches outside the dialog do not cancel it; only the cancel button or
                        // back key close it by user action.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // A transparent window background leaves only the inflated layout's own
                        // drawing visible.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // The shown dialog is handed back to the proxy as this command's result.
                        defaultOobLiveData.activityProxy.onResult(dialog);
                        return;
                    }
                }
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                DefaultOobLiveData defaultOobLiveData2 = this.liveData;
                String toastMessage = (String) this.payload;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, toastMessage, 0).show();
                // A toast needs no handle, so the proxy receives null.
                defaultOobLiveData2.activityProxy.onResult(null);
                return;
        }
    }
}
