/*
 * Serializable list item holding a type that defaults to 2 and an optional node, stored under the
 * JSON key parentalControlResponseInfo.
 */
package com.pelvatix.homeapp.networkmanagament.devices.model

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlListItemModel(
    var type: Int = 2,
    @SerialName("parentalControlResponseInfo")
    var node: ParentalControlListWithDeviceDetails? = null
)
