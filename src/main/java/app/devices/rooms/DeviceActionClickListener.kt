/*
 * Click listener for a device row's buttons: it reports the click to the adapter's screen tracker,
 * then asks the adapter's presenter to show the remove dialog for this device.
 */
package app.devices.rooms

import android.view.View
import app.devices3.RoomDialogActions
import app.altaza.setup.DeviceDataModel
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

class DeviceActionClickListener(private val presenter: RoomSelectionAdapter,
                                private val deviceRoom: DeviceDataModel,
                                private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Handle click event
        when (kind) {
            0 -> {
                // Kind 0 reports the remove-device button; the presenter must implement
                // RoomDialogActions, or the cast throws.
                presenter.screenTracker.reportClick(VZAnalyticConstants.Value.RemoveDeviceButton)
                (presenter.presenter as RoomDialogActions).showRemoveDialog(deviceRoom)
            }
            else -> {
                // Any other kind reports the save-change button, then opens the same remove dialog
                // as kind 0.
                presenter.screenTracker.reportClick(VZAnalyticConstants.Value.SaveDeviceChangeButton)
                (presenter.presenter as RoomDialogActions).showRemoveDialog(deviceRoom)
            }
        }
    }
    }
