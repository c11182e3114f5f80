/*
 * List-item click handler that sets the tapped row's position as the host activity's result and
 * then finishes that activity. The mode decides which of two activity types the host is cast to,
 * so the host passed in must be of the type that matches its mode.
 */
package com.dorrotro.android.client.utils;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.android.uaf.framework.service.SelectAuthenticatorActivity;

public final class ItemSelectListener implements android.widget.AdapterView.OnItemClickListener {
	
	// 0 for SelectFromDialogActivity, anything else for SelectAuthenticatorActivity
	private final int mode;
	private final FragmentActivity host;
	
	public ItemSelectListener(FragmentActivity host, int mode) {
		this.mode = mode;
		this.host = host;
	} 
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		switch (mode) {
		case 0:
			final SelectFromDialogActivity dialogActivity = (SelectFromDialogActivity) host;
			// The result is the zero-based adapter position of the tapped row, for example 2 for
			// the third row.
			ActivityInOutParams.setResult(dialogActivity, position);
			dialogActivity.finish();
			break;
		default:
			final SelectAuthenticatorActivity authenticatorActivity = (SelectAuthenticatorActivity) host;
			ActivityInOutParams.setResult(authenticatorActivity, position);
			authenticatorActivity.finish();
			// The authenticator list adapter is notified only after the activity has been told to
			// finish.
			authenticatorActivity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
