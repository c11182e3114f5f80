/*
 * Serializable flow record: a title, a story id and a list of EventApi events, with defaults so
 * that decoding accepts any omitted field.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class Flow(
    val title: String = "",
    val id: String? = null,
    val storyId: String = "",
    val events: List<EventApi> = emptyList(),
    val isAddedToHome: Boolean = false,
    val playManually: Boolean = false
)
