/*
 * Serializable model of one parental-control entry with its devices. Every field except the id is
 * nullable and defaults to null, and the id defaults to an empty string, so JSON that lacks a key
 * still decodes. The companion helper rebuilds an entry with a new device list.
 */
package com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParentalControlListWithDeviceDetails(
    @SerialName("parentalControlId")
    val parentalControlId: String = "",
    @SerialName("accessItems")
    val accessItems: List<ParentalControlAccessItem> ? = null,
    @SerialName("accessType")
    val accessType: Int? = null,
    @SerialName("description")
    val description: String? = null,
    @SerialName("devices")
    val devices: List<ParentalControlDevice>? = null,
    @SerialName("enabled")
    val enabled: Boolean? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("schedule")
    val schedule: ParentalControlSchedule? = null,
    @SerialName("created")
    val created : Long? = null,
    @SerialName("colorCode")
    val colorCode: String? = null,
    @SerialName("unpauseAt")
    val unpauseAt: Long? = null,
    @SerialName("internetStatus")
    val internetStatus : String? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("imageAddedAt")
    val imageAddedAt: String? = null
){
    companion object {

        @JvmStatic
        fun copyWithDevices(
            original: ParentalControlListWithDeviceDetails,
            newDevices: ArrayList<ParentalControlDevice>
        ): ParentalControlListWithDeviceDetails {
            // Carries every field over from original except devices, which is replaced; same
            // result as original.copy(devices = newDevices). The passed ArrayList is stored as is,
            // so later changes to it show through this instance.
            return ParentalControlListWithDeviceDetails(
                parentalControlId = original.parentalControlId,
                accessItems = original.accessItems,
                accessType = original.accessType,
                description = original.description,
                devices = newDevices,
                enabled = original.enabled,
                name = original.name,
                schedule = original.schedule,
                created = original.created,
                colorCode = original.colorCode,
                unpauseAt = original.unpauseAt,
                internetStatus = original.internetStatus,
                imageUrl = original.imageUrl,
                imageAddedAt = original.imageAddedAt
            )
        }
    }
}
