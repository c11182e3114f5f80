/*
 * Click handler for the two buttons of a confirmation dialog. The mode given at construction
 * decides whether the host activity's result is set to CANCELED or SUCCESS. In both cases the
 * dialog is then dismissed and the activity finished.
 */
package com.dorrotro.android.client.utils;

import android.view.View;

import app.tasks.AppDialog;

public final class ConfirmationButtonListener implements android.view.View.OnClickListener {
	
	private final ConfirmationActivity activity;
	private final AppDialog dialog;
	// 0 for the "Decline" button, anything else for the accepting button
	private final int mode;
	
	public ConfirmationButtonListener(ConfirmationActivity activity,
			AppDialog dialog, int mode) {
		
		this.mode = mode;
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		switch (mode) {
		case 0:
			Logger.d("ConfirmationActivity", "'Decline' button pressed, canceling");
			// The result is stored before finish() so that it is in place when the activity
			// closes.
			ActivityInOutParams.setResult(activity, Outcome.CANCELED);
			dialog.dismiss();
			activity.finish();
			return;
		default:
			ActivityInOutParams.setResult(activity, Outcome.SUCCESS);
			dialog.dismiss();
			activity.finish();
			return;
		}
	}
}
