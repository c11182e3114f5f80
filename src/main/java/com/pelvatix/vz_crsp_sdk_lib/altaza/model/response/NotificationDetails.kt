/*
 * Serializable notification settings: a primaryVzId string, a pushNotify flag and MobileNumber
 * entries.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NotificationDetails(
    val mobileNumbers: List<MobileNumber>,
    val primaryVzId: String,
    val pushNotify: Boolean
)
