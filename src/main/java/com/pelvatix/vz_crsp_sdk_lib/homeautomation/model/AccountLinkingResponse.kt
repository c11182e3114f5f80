/*
 * Serializable model carrying one required URL string, so decoding fails when that field is
 * missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.homeautomation.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountLinkingResponse(val oAuthUrl: String)
