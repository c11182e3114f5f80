/*
 * Handles taps on the Discover screen. Picking a device reports a click and navigates to the
 * connected-device details screen. Picking a video tip stores the item in the router view model,
 * hands a result handler to h1_2.a, then opens the video tip dialog.
 */
package app.dashboard.callbacks

import analytics.ScreenActionTracker
import app.devices.DeviceDetailsCallback
import app.discovery.VideoTipListener
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.DiscoverVideoTipItem
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import androidx.navigation.ActionOnlyNavDirections as NavigateAction

class DiscoverCallbacks(private val fragment: DiscoverFragment) : VideoTipListener,
    DeviceDetailsCallback {

    override fun onDeviceDetails(details: DeviceDetails) {
        (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.DiscoveryDeviceItem)
        // A device with no MAC is passed on as an empty string, not null.
        ea_2.K(
            fragment,
            ConnectedDevicesDetailsFragment.createDirections(
                details.mac ?: "",
                false
            ),
            null
        )
    }

    override fun onVideoTipSelected(item: DiscoverVideoTipItem) {
        // The tip is stored, and DiscoverResultHandler with kind 1 is registered under the
        // "VideoTipRequest" key, before the dialog navigation on the last line runs.
        fragment.routerViewModel.videoTipRequest.value = item
        h1_2.a(fragment, "VideoTipRequest", DiscoverResultHandler(fragment, 1))
        ea_2.M(fragment, NavigateAction(R.id.action_discoverFragment_to_videoTopDialogFragment))
    }
}
