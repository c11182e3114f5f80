/*
 * Serializable list wrapper that keeps items under nodes, empty when absent.
 */
package com.pelvatix.vz_crsp_sdk_lib.model.common

import kotlinx.serialization.Serializable

@Serializable
data class ListBody<T>(val nodes: List<T> = listOf())
