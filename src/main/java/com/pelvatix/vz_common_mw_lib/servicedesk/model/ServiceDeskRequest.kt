/*
 * Holds one service desk submission as a serializable value: its summary and description, plus
 * device, app, network, router, account and attachment details. It also carries log file names and
 * the navigation stack that go with it.
 */
package com.pelvatix.vz_common_mw_lib.servicedesk.model

import com.pelvatix.vz_common_mw_lib.session.models.RouterInfo
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the encoder and decoder; properties typed with ? may hold null,
 * and every other property needs a non-null value.
 */
@Serializable
data class ServiceDeskRequest(
    val transId: String,
    val sdToken: String,
    val summary: String,
    val description: String,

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
    val additionalData: String?,
    val logFileName: List<String>?,
    val errorCode: String?,
    val attachments: List<ImageAttachments>?,
    val navStack: List<String>?,
    val accountIdHash: String,
    val visionAccountId: String?
)
