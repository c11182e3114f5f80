/*
 * Serializable list response whose items may come under body.nodes, nodes or deviceList.
 */
package com.pelvatix.vz_crsp_sdk_lib.model.common

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty when it is not given.
 */
@Serializable
data class ListResponseBody<T>(
    val body: ListBody<T> = ListBody(),
    val nodes: List<T> = listOf(),
    val deviceList: List<T> = listOf()
)
