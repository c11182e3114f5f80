/*
 * Callback for the device-details update dialog. Kind 0 unwraps a ConsumableEvent, and kind 1
 * applies the event's content as a Boolean progress flag.
 */
package app.devices2

import android.view.View
import app.binding.DeviceDetailsUpdateDialogBinding
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment

// Kind 0 consumes the event with a kind-1 callback; any other kind shows or hides the overlay and closes the dialog.
class DeviceDetailsCallback(

    private val fragment: DeviceDetailsUpdateDialogFragment,

    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as ConsumableEvent<*>).consumeWith(DeviceDetailsCallback(fragment, 1))
            }
            else -> {
                // The value must be a Boolean; anything else throws ClassCastException here.
                val booleanValue: Boolean = p1 as Boolean
                val currentBinding: DeviceDetailsUpdateDialogBinding? = fragment.binding

                // With no binding or no progress bar the overlay step is skipped, but the dialog
                // is still dismissed.
                if (currentBinding != null) {
                    val progressOverlay: View? = currentBinding.progressBar

                    if (progressOverlay != null) {
                        progressOverlay.visibility = if (booleanValue) View.VISIBLE else View.GONE
                    }
                }

                fragment.dismiss()
            }
        }
    }
}
