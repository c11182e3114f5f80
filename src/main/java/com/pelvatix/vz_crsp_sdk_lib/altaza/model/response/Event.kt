/*
 * One serializable event: a Decision with an Int timestamp, both required.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val decision: Decision,
    val timestamp: Int,
)
