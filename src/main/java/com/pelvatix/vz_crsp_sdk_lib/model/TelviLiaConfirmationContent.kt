/*
 * Serializable model grouping start-session and extend-session content items with a no-session
 * text.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class TelviLiaConfirmationContent(
    val startSessionContent: TelviLiaConfirmationContentItem,
    val extendSessionContent: TelviLiaConfirmationContentItem,
    @Required
    val noSessionText : String = "No sessions available"
)
