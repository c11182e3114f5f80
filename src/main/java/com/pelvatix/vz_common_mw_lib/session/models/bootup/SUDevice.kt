package com.pelvatix.vz_common_mw_lib.session.models.bootup

/**
 * Unlike BootUpDeviceAndDetails, device here is required and can never be null.
 */
data class SUDevice(
        /**
         * Whether the device is supported
         */
        val isSupported: Boolean,

        val device: com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
)
