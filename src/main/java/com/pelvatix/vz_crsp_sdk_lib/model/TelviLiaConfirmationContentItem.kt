/*
 * Serializable content item holding a title, a subtitle, bold subtitle text and a list of message
 * strings.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TelviLiaConfirmationContentItem(
    @Required
    val title: String = "Are you sure?",
    val subTitle : String,
    val boldSubTitleText: String,
    val messages: List<String>
)
