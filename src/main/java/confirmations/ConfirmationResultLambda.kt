package confirmations

import android.os.Bundle
import app.altaza.setup.DeviceDataModel
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * The answer of the remove-device confirmation ("confirmation" result key): when the user confirmed
 * ("action" is "positive"), [deviceRoom] is removed from its room. Kind 2 is the settings device list,
 * any other kind the room selection screen.
 */
class ConfirmationResultLambda(
    private val fragment: BaseFragment<*>,
    private val deviceRoom: DeviceDataModel,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        if (result.getString("action") != "positive") return
        val viewModel = when (kind) {
            2 -> (fragment as SettingsDeviceListFragment).viewModel
            else -> (fragment as RoomSelectionFragment).viewModel
        }
        viewModel.removeDeviceRoom(deviceRoom)
    }
}
