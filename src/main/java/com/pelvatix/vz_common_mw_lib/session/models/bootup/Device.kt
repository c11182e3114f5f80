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
    val telviLiaState: Int? = null,
    /** How the router reaches the internet, e.g. "WIRELESS" for a fixed wireless line. */
    val connectionType: String? = null,
    /** The feature codes and their states, as the device reports them for notification registration. */
    val featureCodeFeatureState: String? = null,
    /** The id of the user the device belongs to. */
    val userId: String? = null,
    /** The state (region) of the service address, as sent with weather requests. */
    val state: String? = null,
    /** When the router's settings were last backed up (ISO local date-time). */
    val lastBackupDate: String? = null,
    /** Whether Wi-Fi backup is set up on the device (null when the boot-up does not say). */
    val telviLiaEnabled: Boolean? = null,
    /** The device's SKU, put into troubleshoot links in place of "{skuid}". */
    val skuID: String? = null,
    /** The hash of the line's number, put into troubleshoot links in place of "{mtnhash}". */
    val mtnHash: String? = null,
    /** The start of the line's next billing cycle, as the boot-up reports it. */
    val nextBillingCycleDate: String? = null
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

    /**
     * Whether this is an AF device, told by its line-of-business code "AF". No code list is in
     * the sources, so this reading of the code is a guess.
     */
    val isAfDevice: Boolean
        get() = lobCode.equals("AF", ignoreCase = true)

    /** The device's MAC address, as [macAddress]. */
    val mac: String?
        get() = macAddress

    /** The device's model, as [model]. */
    val modelName: String?
        get() = model

    /** The name shown for the device, as [name]. */
    val displayName: String?
        get() = name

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
