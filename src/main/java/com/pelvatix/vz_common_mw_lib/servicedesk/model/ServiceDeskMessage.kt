/*
 * Describes one service desk report with a required summary and description and optional nullable
 * details.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.Serializable

/**
 * uploadLog is the only field with a default value (true), so it may be left out when decoding.
 */
@Serializable
data class ServiceDeskMessage(
    val summary: String,
    val description: String,
    val additionalData: String?,
    val errorCode: String?,
    val attachments: List<ImageAttachments>?,
    val navStack: List<String>?,
    val category: ServiceDeskCategory?,
    val networkConnectionType: String?,
    val uploadLog: Boolean = true
)
