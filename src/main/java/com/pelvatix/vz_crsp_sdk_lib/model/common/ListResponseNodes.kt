/*
 * Serializable wrapper for a list of nodes, which decodes as empty when the field is missing.
 */
package com.pelvatix.vz_crsp_sdk_lib.model.common

import kotlinx.serialization.Serializable

@Serializable
data class ListResponseNodes<out T>(
    val nodes: List<T> = emptyList()
)
