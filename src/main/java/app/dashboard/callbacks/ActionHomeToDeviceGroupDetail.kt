package app.dashboard.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.pelvatix.homeapp.R

/** The home screen's navigation to a device group's detail screen; carries the group id as "id". */
data class ActionHomeToDeviceGroupDetail(val id: String) : NavDirections {
    override val actionId: Int get() = R.id.action_HomeFragment_to_deviceGroupDetail

    override val arguments: Bundle get() = Bundle().apply {
        putString("id", id)
    }
}
