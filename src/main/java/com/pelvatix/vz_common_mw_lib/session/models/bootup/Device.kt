package com.pelvatix.vz_common_mw_lib.session.models.bootup

import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType
import kotlinx.serialization.Serializable

/**
 * One router (or other home equipment) of the account, as the boot-up lists it.
 *
 * [id] is the device's own id; [deviceId] the id of the installation it belongs to. The
 * authorization token, hash profiles and subscriptions of the device come along with it.
 */
@Serializable
data class Device(
    val id: String? = null,
    val subInfos: List<SubInfo>? = null,
    val type: String? = null,
    val lineOfBusiness: String? = null,
    val nickName: String? = null,
    val environment: String? = null,
    val zipCode: String? = null,
    val address: String? = null,
    val timeZoneCode: Int? = null,
    val isDST: Boolean? = null,
    val mtn: String? = null,
    val accountSerialNumber: String? = null,
    val routerSerialNumber: String? = null,
    val accountId: String? = null,
    val softwareVersion: String? = null,
    val imei: String? = null,
    val status: String? = null,
    val serialNumber: String? = null,
    val model: String? = null,
    val macAddress: String? = null,
    val token: Token? = null,
    val hashProfiles: List<HashProfile>? = null,
    val deviceId: String? = null,
    val lobCode: String? = null,
    val mdn: String? = null,
    val productId: String? = null,
    val isPrimaryDevice: Boolean? = null,
    val isBackupRouter: Boolean? = null,
    val isSelfSetup: Boolean? = null,
    val isSetupComplete: Boolean? = null,
    val isTelviLia: Boolean? = null,
    val telviLiaState: Int? = null
) {
    /** The name shown for the device: its nickname, else its model. */
    val name: String?
        get() = nickName?.takeIf { it.isNotBlank() } ?: model

    val zip: String?
        get() = zipCode

    /** The device's equipment type, matched from its [model]; null for an unknown model. */
    val deviceType: NetworkDeviceType?
        get() = NetworkDeviceType.fromModel(model)

    val networkDeviceType: NetworkDeviceType?
        get() = deviceType

    val lob: String?
        get() = lineOfBusiness

    fun isPrimary(): Boolean = isPrimaryDevice == true

    fun isBackUpRouter(): Boolean = isBackupRouter == true

    fun isSelfSetupCapable(): Boolean = isSelfSetup == true

    fun supportsTelviLia(): Boolean = isTelviLia == true

    fun hasHashProfiles(): Boolean = !hashProfiles.isNullOrEmpty()

    fun getDeviceName(): String = name.orEmpty()

    /** The device's identifier for requests: its own id, else the installation's id. */
    fun getDeviceIdentifier(): String = id ?: deviceId.orEmpty()

    fun getLineOfBusiness(): LineOfBusiness? =
        LineOfBusiness.fromValue(lineOfBusiness) ?: LineOfBusiness.fromCode(lobCode)

    fun getTimeZoneMap(): TimeZoneMap? = TimeZoneMap.fromCode(timeZoneCode, isDST == true)

    /** The same as [getTimeZoneMap], for callers that read it as a property. */
    @get:JvmName("timeZoneMapValue")
    val timeZoneMap: TimeZoneMap?
        get() = getTimeZoneMap()

    /** The Wi-Fi backup state of the router. */
    enum class TelviLiaState(val label: String) {
        NotAvailable("Not available"),
        SetupPending("Setup pending"),
        SetupComplete("Setup complete")
    }

    companion object {
        /** A copy of [device] renamed to [nickName]. */
        fun withCode(device: Device, nickName: String): Device = device.copy(nickName = nickName)
    }
}
