/*
 * Wraps a single DevicesSearchFragment reference in a holder object whose field cannot be
 * reassigned.
 */
package app.devices2;

import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment;

public final class DevicesSearchFragmentHolder {
    public final DevicesSearchFragment fragment;

    public DevicesSearchFragmentHolder(DevicesSearchFragment fragment) {
      this.fragment = fragment;
    }
}
