/*
 * Serializable record holding a container's name, status and version as plain strings.
 */
package com.pelvatix.vz_common_mw_lib.session.models

import kotlinx.serialization.Serializable

@Serializable
data class Container(
    val name: String,
    val status: String,
    val version: String
)
