/*
 * Reacts to values delivered to a connected-devices fragment, and the constructor's kind chooses
 * the reaction. Kind 0, and any kind other than 1 or 2, acts on the shimmer layout of an
 * AltaZaMainBinding and turns the fragment's refreshLayout off or on. Kind 1 logs and drains a
 * progress event, while kind 2 drains a device-count event and may flag new devices on the hosting
 * activity.
 */
package app.devices2

import app.binding.AltaZaMainBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import app.home.BaseActivity
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import logging.TaggedLogger

/**
 * Usable anywhere a (Any?) -> Unit is expected. The expected type of value depends on kind, and a
 * mismatched or null value makes the cast throw.
 */
class DevicesFragmentCallback(val fragment: ConnectedDevicesFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as AltaZaMainBinding
                ea_2.T(binding.dgShimmerLayout)
                // If refreshBinding or its refreshLayout is null, the toggle is skipped.
                fragment.refreshBinding?.refreshLayout?.setEnabled(false)
            }
            1 -> {
                val event = value as ConsumableEvent<*>
                (fragment.logger as TaggedLogger).error("progressLiveData shown ${event.content}")
                // The event is consumed; its value is not used
                (event.consume() as Boolean?)?.let { }
            }
            2 -> {
                val event = value as ConsumableEvent<*>
                (event.consume() as Int?)?.let { devicesCount ->
                    (fragment.logger as TaggedLogger)
                        .error("ConnectedDevicesFragment new device count $devicesCount and current time ${System.currentTimeMillis()}")
                    // Only a positive count sets the flag. Zero or a negative count leaves it as
                    // it was, because this callback never clears it.
                    if (devicesCount > 0) {
                        (fragment.requireActivity() as BaseActivity).setNewDevicesAvailable(true)
                    }
                }
            }
            else -> {
                val binding = value as AltaZaMainBinding
                ea_2.z(binding.dgShimmerLayout)
                fragment.refreshBinding?.refreshLayout?.setEnabled(true)
            }
        }
    }
}
