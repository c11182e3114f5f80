/*
 * Holds a service desk reply: numeric status, description and ticket ID.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDeskResponse(
    val status: Int,
    val description: String,
    val ticketId: String
)
