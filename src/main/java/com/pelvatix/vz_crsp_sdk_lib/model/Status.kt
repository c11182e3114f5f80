/*
 * Wraps one serializable numeric status code, which is -1 when the field is left out.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

@Serializable
data class Status(val status: Long = -1)
