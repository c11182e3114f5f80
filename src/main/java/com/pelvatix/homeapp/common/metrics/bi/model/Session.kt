/*
 * Describes one session event as eleven string fields for kotlinx.serialization, with the OS
 * version and OS type written under the keys OSVer and OSType instead of their property names.
 */
package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Still serializable, but every use of this class is flagged as deprecated.
 */
@Deprecated("No longer use class")
@Serializable
data class Session(val action: String,
                   val accountType: String,
                   val sessionId: String,
                   val routerType: String,
                   val routerDeviceId: String,
                   val routerStatus: String,
                   val timeZone: String,
                   val zipCode: String,
                   val releaseVer: String,
                   @SerialName("OSVer")
                   val osVer: String,
                   @SerialName("OSType")
                   val osType: String)
