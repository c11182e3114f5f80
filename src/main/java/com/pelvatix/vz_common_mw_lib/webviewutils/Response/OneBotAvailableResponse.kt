/*
 * Serializable single onebotAvailable flag; a missing field decodes as true.
 */
package com.pelvatix.vz_common_mw_lib.webviewutils.Response

import kotlinx.serialization.Serializable

@Serializable
data class OneBotAvailableResponse(val onebotAvailable:Boolean = true)
