package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Neither flag has a default, so both are required and always encoded.
 */
@Serializable
/**
 * A data class representing a WPS update request.
 *
 * @property enabled a boolean indicating whether WPS is enabled.
 * @property trigger a boolean indicating whether a trigger is set.
 */
data class WPSUpdateRequest(var enabled: Boolean, var trigger: Boolean)
