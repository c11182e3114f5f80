/*
 * Holds a device's nullable serial number and MAC address plus a non-null status flag.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

data class CRSPDeviceDetails (
    val serialNumber: String?,
    val macAddress: String?,
    val status: Boolean
)
