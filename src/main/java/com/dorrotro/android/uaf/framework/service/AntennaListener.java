package com.dorrotro.android.uaf.framework.service;

import android.view.View;
import android.widget.AdapterView;

import com.dorrotro.android.client.utils.ItemSelectListener;

/** Long-click on a row of the authenticator list: picks that authenticator, as a click does. */
public final class AntennaListener implements AdapterView.OnItemLongClickListener {

	private final SelectAuthenticatorActivity host;

	public AntennaListener(SelectAuthenticatorActivity host) {
		this.host = host;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		new ItemSelectListener(host, 1).onItemClick(parent, view, position, id);
		return true;
	}
}
