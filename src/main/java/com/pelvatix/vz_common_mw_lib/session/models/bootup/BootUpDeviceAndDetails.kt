/*
 * Pairs an optional boot-up Device with optional CRSPDeviceDetails; only bootUpDevice may be left
 * out, defaulting to null.
 */
package com.pelvatix.vz_common_mw_lib.session.models.bootup

data class BootUpDeviceAndDetails(
        val bootUpDevice: com.pelvatix.vz_common_mw_lib.session.models.bootup.Device? = null,
        val details: com.pelvatix.vz_common_mw_lib.session.models.bootup.CRSPDeviceDetails?
)
