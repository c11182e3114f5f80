package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

/**
 * A model class to define data for assigning devices to rooms.
 * @property devices - A list containing information about device in specific room.
 */
@Serializable
internal class AssignDeviceRoomData(
    val devices: List<DeviceRoom>? = null
)
