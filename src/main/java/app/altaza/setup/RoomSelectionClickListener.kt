/*
 * Handles the two buttons of the room-selection screen, picked by action. Action 0 reports the
 * click, shows progress, observes the assignment result and then starts the assignment call. The
 * observer, not this listener, moves on to sensitivity setup once the result arrives. Any other
 * action opens the supported-devices screen with the MAC IDs of the current device rooms.
 */
package app.altaza.setup

import android.view.View
import androidx.lifecycle.Observer
import app.reflect.RoomAssignmentFetcher
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.DeviceRoom
import app.home.ProgressConfig
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value

class RoomSelectionClickListener(val fragment: RoomSelectionFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.analyticsTracker.reportClick(Value.AltaZaSetupSensitivityButton)
                fragment.showProgress(ProgressConfig("", ""))
                // Clearing earlier observers first keeps repeated taps from stacking result
                // handlers, which would navigate more than once for a single result.
                fragment.viewModel.assignRoomResult.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel.assignRoomResult.observe(
                    fragment.viewLifecycleOwner,
                    Observer(RoomSelectionResultLambda(fragment, 0))
                )
                val viewModel = fragment.viewModel
                val devices = ArrayList<DeviceRoom>()
                // The call starts only after the observer is attached, so the result the fetcher
                // posts reaches the handler that navigates onward.
                CommonUtils.launch(viewModel) { RoomAssignmentFetcher(viewModel, devices).assign() }
            }
            else -> {
                fragment.analyticsTracker.reportClick(Value.AddDeviceButton)
                // Rooms with a null MAC ID are skipped, so the array can be shorter than
                // deviceRooms.
                val macIds = fragment.viewModel.deviceRooms.mapNotNull { it.macId }.toTypedArray()
                ea_2.M(fragment, ActionRoomAssignmentToSupportedDevices(null, macIds))
            }
        }
    }
}
