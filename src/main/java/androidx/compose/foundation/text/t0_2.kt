package androidx.compose.foundation.text

import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails

/**
 * Told of the taps on a device group card ([app.devices.DeviceGroupCardsAdapter]): [a] the card's
 * header, [b] one of its devices, [c] a group's title, with all the groups listed.
 */
interface t0_2 {
    fun a(groupName: String?, groupSubtitle: String?, status: String?)

    fun b(details: DeviceDetails)

    fun c(groupName: String, parentalControlId: String, groups: List<ParentalControlListItemModel>)
}
