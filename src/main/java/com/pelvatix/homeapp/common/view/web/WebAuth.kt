/*
 * Serializable authentication payload carrying a token, router devices, a device id and account
 * identifiers.
 */
package com.pelvatix.homeapp.common.view.web

import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import kotlinx.serialization.Serializable

/**
 * launchPoint falls back to "mobile" when the caller omits it.
 */
@Serializable
data class WebAuth(val authtoken: String, val launchPoint: String = "mobile", val routerList: MutableList<Device>, val did: String, val accountId: String, val accountHashId: String)
