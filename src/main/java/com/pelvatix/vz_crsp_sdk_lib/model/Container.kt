package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.Serializable

/**
 * Represents information about a container.
 *
 * This model encapsulates the name, status, and version of a container.
 *
 * @property name The name of the container.
 * @property status The status of the container.
 * @property version The version of the container.
 */
@Serializable
data class Container(
    val name: String,
    val status: String,
    val version: String
)
