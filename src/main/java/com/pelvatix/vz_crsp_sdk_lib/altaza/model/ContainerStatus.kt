/*
 * Serializable container status: response code and status, name, running state and setup flag, all
 * nullable.
 */
package com.pelvatix.vz_crsp_sdk_lib.altaza.model

import kotlinx.serialization.Serializable

@Serializable
data class ContainerStatus(
    var responseCode: Int? = null,
    var responseStatus: String? = null,
    var containerName: String? = null,
    var runningStatus: String? = null,
    var setupComplete: Boolean? = null,
)
