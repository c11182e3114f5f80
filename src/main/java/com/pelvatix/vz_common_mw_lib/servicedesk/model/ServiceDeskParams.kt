/*
 * Immutable, serializable value holder for user, device, app, network, router and navigation
 * details; only userId, accountType, routerDetail and navStack may be null.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import com.pelvatix.vz_common_mw_lib.session.models.RouterInfo
import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates a serializer here, so RouterInfo must be serializable too.
 */
@Serializable
data class ServiceDeskParams(
    val userId: String?,
    val accountType: String?,
    val deviceId: String,
    val deviceModel: String,
    val appVersion: String,
    val osType: String,
    val osVersion: String,
    val connectionType: String,
    val ipAddress: String,
    val category: String,
    val routerDetail: RouterInfo?,
    val navStack: List<String>?,
    val accountIdHash: String
)
