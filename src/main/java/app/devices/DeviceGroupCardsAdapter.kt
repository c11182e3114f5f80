package app.devices

import androidx.compose.foundation.text.t0_2
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel

/**
 * A device group card: its header ([groupName], [groupSubtitle], [status]) and the groups listed
 * with it ([parentalControlList]); taps go to [listener].
 */
class DeviceGroupCardsAdapter(
    val listener: t0_2,
    val groupName: String?,
    val groupSubtitle: String?,
    val status: String?,
    val parentalControlList: List<ParentalControlListItemModel>,
)
