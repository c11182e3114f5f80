package com.pelvatix.homeapp.networkmanagament.devices.fragment

import app.home.BaseActivity
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.databinding.ToolbarAltaZaBinding

/** Hides the error banner of the devices screen. */
fun ConnectedDevicesFragment.clearErrorState() {
    withBinding { ea_2.z(banner.root) }
}

/** The header (toolbar) of the activity the screen is shown in, null when it is not in one. */
fun ConnectedDevicesFragment.getHeaderBinding(): ToolbarAltaZaBinding? =
    (activity as? BaseActivity)?.binding?.toolbarAltaZaLayout
