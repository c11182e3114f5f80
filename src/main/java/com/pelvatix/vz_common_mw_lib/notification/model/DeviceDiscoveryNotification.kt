package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class representing a device discovery notification.
 *
 * This notification provides details about a discovered device,
 * such as its type, IP address, serial number, and model information.
 *
 * @property notificationtype The type of the notification.
 * @property wanip The WAN IP address of the device.
 * @property sn The serial number of the device.
 * @property model The model of the device.
 * @property devicetype The type of the device.
 */
@Serializable
data class DeviceDiscoveryNotification(

    @SerialName("notificationtype")
    val notificationtype: String?,

    @SerialName("wanip")
    val wanip: String?,

    @SerialName("sn")
    val sn: String?,

    @SerialName("model")
    val model: String?,

    @SerialName("devicetype")
    val devicetype: String?
)
