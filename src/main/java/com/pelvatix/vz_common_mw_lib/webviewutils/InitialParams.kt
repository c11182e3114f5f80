/*
 * Serializable set of optional app, device, carrier, server and time-zone fields; each defaults to
 * null, so any may be left out.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils

import kotlinx.serialization.Serializable

@Serializable
data class InitialParams(
        var appName: String? = null,
        var appVersion: String? = null,
        var carrier: String? = null,
        var model: String? = null,
        var osName: String? = null,
        var osVersion: String? = null,
        var deviceName: String? = null,
        var formFactor: String? = null,
        var sourceServer: String? = null,
        var timeZone: String? = null,
        var wifi: Boolean? = null
)
