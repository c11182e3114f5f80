package com.pelvatix.homeapp.networkmanagament.devices.fragment

import app.binding.AltaZaMainBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent

/**
 * The actions of the devices screen, by kind: 0 resets its header (hides the banner), 1 an answer
 * of the view model's action event arrived (the progress is hidden), 2 a refresh request (the list
 * is loaded again when it asks for it).
 */
class ConnectedDevicesListAction(
    private val fragment: ConnectedDevicesFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ea_2.z((value as AltaZaMainBinding).banner.root)
            1 -> (value as ConsumableEvent<*>?)?.consume()?.let { fragment.hideProgress() }
            else -> if ((value as ConsumableEvent<*>?)?.consume() == true) {
                fragment.onRefreshRequested()
            }
        }
    }
}
