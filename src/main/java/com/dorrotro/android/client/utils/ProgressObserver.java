/*
 * Shows a non-cancelable progress dialog while the shared ProgressIndicator's LiveData is true and
 * dismisses it when false. enable ties the subscription to a lifecycle owner; disable hides the
 * dialog first and then unsubscribes, so no dialog stays on screen after observation stops.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.binding.common.DescriptionItemBinding;
import app.tasks.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public class ProgressObserver implements IProgressObserver {
    public final AlertDialog dialog;

    public ProgressObserver(Activity activity) {
        View layout = activity.getLayoutInflater().inflate(R.layout.nnl_dialog_progress, null, false);
        DescriptionItemBinding binding = new DescriptionItemBinding(layout, (ProgressBar) ViewBindings.findChildViewById(layout, R.id.progressBar), (TextView) ViewBindings.findChildViewById(layout, R.id.textView), 0);
        new ViewWrapper(binding.getRootView()).onShow();
        // setCancelable(false) stops back presses and outside touches from closing the dialog,
        // leaving a false value as the way to dismiss it.
        this.dialog = new AlertDialogBuilder(activity, R.style.Theme_AppCompat_Dialog).setView((View) binding.getRootView()).setCancelable(false).create();
        this.dialog.getWindow().setBackgroundDrawableResource(17170445);
    }

    @Override
    public void onChanged(Boolean value) {
        // Null values are ignored, and show or dismiss is called only when the dialog's visible
        // state actually changes.
        if (value != null) {
            boolean showing = value.booleanValue();
            if (showing) {
                if (!this.dialog.isShowing()) {
                    this.dialog.show();
                    return;
                }
                return;
            }
            AlertDialog appDialog = this.dialog;
            if (appDialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public void enable(LifecycleOwner owner) {
        ProgressIndicator.getInstance().getLiveData().observe(owner, this);
    }

    @Override
    public void disable() {
        // Forcing false first dismisses a visible dialog, because no further values arrive once
        // the observer is removed.
        onChanged((Boolean) false);
        ProgressIndicator.getInstance().getLiveData().removeObserver(this);
    }
}
