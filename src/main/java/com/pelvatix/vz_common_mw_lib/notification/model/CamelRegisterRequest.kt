package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

/**
 * The body of a device registration for Camel notifications: the line of business, the push id
 * of this installation, its uuid, and the router's zip and identifiers (misc1 the MAC address,
 * misc2 the serial number, misc3 the dcktid hash profile). last_login is epoch milliseconds as
 * text.
 */
@Serializable
data class CamelRegisterRequest(
    val bLine: String?,
    val idm: String?,
    val push_id: String,
    val uuid: String,
    val zip: Long?,
    val misc1: String?,
    val misc2: String?,
    val misc3: String?,
    val last_login: String,
    val feature_code_feature_state: String?,
)
