package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request model for device registration with Camel API.
 *
 * Contains the device, app, account and BHR details sent on registration.
 * [strCloudType] defaults to "FB" but is always serialized and required on input.
 */
@Serializable
data class CamelRegistrationRequest(
    @SerialName("intAccesspointID")
    val intAccesspointID: Int?,

    @SerialName("strUserID")
    val strUserID: String?,

    @SerialName("strDeviceID")
    val strDeviceID: String?,

    @SerialName("strOSVersion")
    val strOSVersion: String?,

    @SerialName("strOSType")
    val strOSType: String?,

    @SerialName("strDeviceType")
    val strDeviceType: String?,

    @SerialName("strAppVersion")
    val strAppVersion: String?,

    @SerialName("strAppToken")
    val strAppToken: String?,

    @SerialName("intRegionID")
    val intRegionID: Long?,

    @Required
    @SerialName("strCloudType")
    val strCloudType: String? = "FB",

    @SerialName("strVisionAID")
    val strVisionAID: String?,

    @SerialName("strVisionCID")
    val strVisionCID: String?,

    @SerialName("strSubAccountVzId")
    val strSubAccountVzId: String?,

    @SerialName("strPrimaryVzId")
    val strPrimaryVzId: String?,

    @SerialName("strCircuitID")
    val strCircuitID: String?,

    @SerialName("strLOB")
    val strLOB: String?,

    @SerialName("strZipCode")
    val strZipCode: String?,

    @SerialName("strBHRSerialNumber")
    val strBHRSerialNumber: String?,

    @SerialName("strBHRModel")
    val strBHRModel: String?
)
