/*
 * Fills a device group's detail screen once the group's details are available. Kind 0 receives a
 * ResultHandler and gives it a kind-1 copy of itself with the same binding and fragment. The
 * kind-1 branch treats its value as a ParentalControlDetailsResponse and does the rendering. It
 * wires the edit, add-or-remove, primary and secondary buttons to listeners that hold that same
 * response, and it sets the device count text and the adapter's flags and list. It then calls
 * onDetailsLoaded and observes the view model's status LiveData against the view lifecycle owner.
 */
package app.parentalcontrols.ui

import androidx.core.view.ViewCompat
import adapters.DeviceGroupAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.t_2
import com.dorrotro.android.client.appsdk.adaptive.signup.ClickDispatcher as d_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.ResultHandler
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import binding.DeviceGroupDetailBinding
import app.devices2.FunctionObserver

class DeviceGroupDetailCallback(
    val binding: DeviceGroupDetailBinding,
    val fragment: DeviceGroupDetailFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast with as throws ClassCastException if kind 0 is given anything other
                // than a ResultHandler.
                val handler = value as ResultHandler
                // Render the group details once they have been loaded
                handler.consumeWith(DeviceGroupDetailCallback(binding, fragment, 1))
                return Unit
            }

            else -> {
                // In this branch the value must be a ParentalControlDetailsResponse, or the cast
                // throws.
                val response = value as ParentalControlDetailsResponse
                (binding.innerBinding.editTextView as AppCompatTextView)
                    .setOnClickListener(DeviceGroupDetailClickListener2(0, fragment, response))
                fragment.withBinding(DeviceGroupBindingCallback(1, fragment, response))
                val groupType = response.groupType
                // A null groupType gives false, and so does any value other than 0L.
                fragment.isGroupTypeZero = groupType != null && groupType == 0L
                DeviceGroupDetailFragment.isDowntimeActive(response)
                val numberOfDevicesTextView = binding.numberOfDevicesTextView
                val devices = response.devices
                // The count text and the add-or-remove button (further down) are both hidden when
                // the group has no devices.
                numberOfDevicesTextView.visibility = if (!devices.isEmpty()) View.VISIBLE else View.GONE
                // The size is passed twice: once to pick the plural form and once as the format
                // argument, so 3 devices picks the form for 3 and prints 3.
                numberOfDevicesTextView.setText(
                    fragment.getResources()
                        .getQuantityString(R.plurals.devices_count_label, devices.size, devices.size)
                )
                // The text is read back after setText, so the accessibility delegate gets exactly
                // the string on screen.
                val message = numberOfDevicesTextView.text.toString()
                // Announce the device count text for accessibility
                ViewCompat.setAccessibilityDelegate(numberOfDevicesTextView, t_2(false, message, null))
                fragment.withBinding(DeviceGroupBindingCallback(0, fragment, response))
                val properties = DeviceGroupDetailFragment.delegatedProperties
                val adapterDelegate = fragment.adapterDelegate
                // If the delegate has no adapter yet, the pause, downtime and device updates below
                // are skipped for this response.
                val adapter = adapterDelegate.getValue(fragment, properties[0]) as DeviceGroupAdapter?
                if (adapter != null) {
                    // The match ignores case, so "pause" and "PAUSE" both mark the adapter as
                    // paused.
                    val isPaused: Boolean = response.internetStatus.equals("Pause", true)
                    val isDowntime: Boolean = DeviceGroupDetailFragment.isDowntimeActive(response)
                    adapter.isPaused = isPaused
                    adapter.isDowntime = isDowntime
                    adapter.setDevices(devices)
                }
                val addOrRemoveButton = binding.addOrRemoveButton
                addOrRemoveButton.visibility = if (!devices.isEmpty()) View.VISIBLE else View.GONE
                addOrRemoveButton.setOnClickListener(DeviceGroupDetailClickListener2(1, fragment, response))
                (binding.innerBinding.primaryButton as PrimaryButton)
                    .setOnClickListener(d_2(binding, fragment, response, 17))
                // The adapter is looked up again from the same delegate, and the call is skipped
                // when it is null.
                val refreshedAdapter = adapterDelegate.getValue(fragment, properties[0]) as DeviceGroupAdapter?
                if (refreshedAdapter != null) {
                    refreshedAdapter.d()
                }
                fragment.onDetailsLoaded()
                binding.secondaryButton.setOnClickListener(DeviceGroupDetailViewClickListener(fragment, 1))
                val liveData = fragment.getParentalControlsViewModel().statusLiveData
                val viewLifecycleOwner = fragment.getViewLifecycleOwner()
                val observerCallback = DeviceGroupDetailObserverCallback(fragment, 3)
                // The observer is registered with the view lifecycle owner, and status changes go
                // to a kind-3 DeviceGroupDetailObserverCallback.
                liveData.e(viewLifecycleOwner, FunctionObserver(observerCallback, 18))
                return Unit
            }
        }
    }
}
