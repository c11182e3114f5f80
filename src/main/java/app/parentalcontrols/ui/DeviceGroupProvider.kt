package app.parentalcontrols.ui

import app.devices.binding.DeviceListAdapter
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.w8_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment

class DeviceGroupProvider(
    val fragment: DeviceGroupDetailFragment,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                DeviceListAdapter(fragment.performanceTimer,
                    DeviceCallbackFunction(5, fragment))
            }
            else -> {
                w8_2.d(fragment)
                    .navigate(ActionOnlyNavDirections(R.id.action_deviceGroupDetailFragment_to_deleteGroupSuccessFragment))
                Unit
            }
        }
    }
}
