/*
 * Holds one network device record decoded from JSON and derives display values from it. @JsonNames
 * lets several payload spellings fill one property, and @SerialName maps snake_case keys.
 * resolveEquipmentType picks a model string and getDisplayName a label. getSignalStrength turns
 * rssi into a label using thresholds chosen by connectionType, and toTechnicalInfo builds a
 * DeviceDetailsTechnicalInfo with band, encryption and a fallback IP. None of these methods
 * changes state, so call order does not matter, though they reflect any reassigned var field.
 */
package com.pelvatix.vz_crsp_sdk_lib.equipment.models.response

import com.pelvatix.vz_crsp_sdk_lib.equipment.models.EquipmentFriendlyName as VerizonEquipmentType
import com.google.android.gms.internal.mlkit_vision_barcode.db_2
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only name, blocked, deviceType, icon and locationName are var. As a data class, equals, hashCode
 * and copy cover every primary-constructor property, so reassigning a var changes equality.
 * responseDeviceName is the only parameter without a default, so every call must pass it.
 */
@Serializable
data class DeviceDetails(
    var name: String? = null,
    val connectionType: Int? = null,
    val status: Boolean? = null,
    @JsonNames("ipv4", "ipAddress")
    val ipAddress: String? = null,
    val ipv4Address: String? = null,
    @JsonNames("ipv6", "ipv6Address")
    val ipv6Address: String? = null,
    val mac: String? = null,
    val staticIp: Boolean? = null,
    val leaseExpires: Int? = null,
    var blocked: Boolean? = null,
    val pcEligibility: Boolean? = null,
    val deviceExclusion: Boolean? = null,
    var deviceType: String? = null,
    val deviceManufacturer: String? = null,
    val frequency: String? = null,
    val currentTxModulationRate: String? = null,
    val currentRxModulationRate: String? = null,
    val maximumRxModulationRate: String? = null,
    val maximumTxModulationRate: String? = null,
    val sampleRxModulationRate: String? = null,
    val sampleTxModulationRate: String? = null,
    val wifiMode: String? = null,
    var icon: Int? = null,
    val connectedTo: String? = null,
    var locationName: String? = null,
    val mobility: String? = null,
    val make: String? = null,
    val hostName: String? = null,
    val pathID: String? = null,
    val phyRate: String? = null,
    val rssi: Long? = null,
    val snr: Long? = null,
    val wifiStrength: String? = null,
    val networkStandardType: String? = null,
    val dispSlowDevices: Boolean? = null,
    val deviceConnectedVia: String? = null,
    val parentMac: String? = null,
    val operatingSystem: String? = null,
    val isSlowDevice: Boolean? = null,
    @JsonNames("extender", "isExtender")
    val isExtender: Boolean? = null,
    val isBooster: Boolean? = null,
    @SerialName("station_mac")
    val stationMac: String? = null,
    @SerialName("station_name")
    val stationName: String? = null,
    @SerialName("parent_id")
    val parentId: String? = null,
    @SerialName("parent_sn")
    val parentSn: String? = null,
    val bssid: String? = null,
    @SerialName("connect_type")
    val connectType: String? = null,
    val mode: String? = null,
    val mtpr: String? = null,
    val ip: String? = null,
    @SerialName("wifi_perform")
    val wifiPerform: String? = null,
    @SerialName("wifi_perform_percentage")
    val wifiPerformPercentage: String? = null,
    @SerialName("parent_name")
    val parentName: String? = null,
    val isParentExtender: Boolean? = null,
    val joinedAt: Long? = null,
    val networkName: String? = null,
    val securityType: Long? = null,
    val parentalControl: ParentalControlNode? = null,
    val wifi: Wifi? = null,
    val serialNumber: String? = null,
    val softwareVersion: String? = null,
    val softwareUpdateStatus: Int? = null,
    val noiseFloor: Int? = null,
    val channelOccupancy: Int? = null,
    @JsonNames("duplexMode", "duplex")
    val duplexMode: String? = null,
    @JsonNames("connectedSSID", "ssid")
    val connectedSSID: String? = null,
    @JsonNames("deviceModel")
    val responseDeviceModel: String? = null,
    @JsonNames("model")
    val model: String? = null,
    val productName: String? = null,
    val deviceClass: String? = null,
    val created: Long? = null,
    @JsonNames("deviceName")
    val responseDeviceName: String?,
    val isStb: Boolean? = null
) {
    /**
     * Creates an entry with only the given fields set.
     * This constructor does not take any locationName param; locationName is set to an empty string.
     */
    constructor(
        name: String?,
        status: Boolean?,
        ipv4Address: String?,
        ipv6Address: String?,
        mac: String?,
        isExtender: Boolean?,
        serialNumber: String?,
        model: String?,
        responseDeviceName: String?
    ) : this(
        name = name,
        status = status,
        ipv4Address = ipv4Address,
        ipv6Address = ipv6Address,
        mac = mac,
        isExtender = isExtender,
        serialNumber = serialNumber,
        model = model,
        responseDeviceName = responseDeviceName,
        locationName = ""
    )

    /** Whether the device's internet is paused: a blocked device is. */
    val isPaused: Boolean? get() = blocked

    /** Whether the device is online (= status). */
    val isOnline: Boolean? get() = status

    /**
     * Resolves the most descriptive equipment type string.
     * Priority:
     * 1. API responseDeviceModel
     * 2. API model
     * 3. VerizonEquipmentType friendly name contained in responseDeviceName
     */
    fun resolveEquipmentType(): String? {
        // Branches are tested in order, so a non-blank responseDeviceModel wins even when model is
        // also set, and blank strings count as absent at each step.
        return when {
            !responseDeviceModel.isNullOrBlank() -> responseDeviceModel
            !model.isNullOrBlank() -> model
            // Returning null here lets the else branch use responseDeviceName as non-null through
            // the isNullOrBlank smart cast. There both strings are lowercased, so the match
            // ignores case, find returns the first entry in declaration order whose friendlyName
            // occurs, and no match yields null.
            responseDeviceName.isNullOrBlank() -> null
            else -> {
                // Try to find a VerizonEquipmentType friendly name inside responseDeviceName
                VerizonEquipmentType.entries.find { type ->
                    responseDeviceName.lowercase().contains(type.friendlyName.lowercase())
                }?.friendlyName // Return the friendly name
            }
        }
    }

    // Tries name, productName, deviceClass, then the literal "Unnamed device", and each candidate
    // must pass db_2.h. A name equal to "unknown" in any letter case is also rejected, so
    // "Unknown" moves on to productName.
    fun getDisplayName(): String {
        val displayName = if (db_2.h(name) && name != null && !name.equals("unknown", ignoreCase = true)) name
        else if (db_2.h(productName)) productName
        else if (db_2.h(deviceClass)) deviceClass
        else "Unnamed device"
        // The if chain has type String? because productName and deviceClass are nullable, and
        // toString yields the declared String.
        return displayName.toString()
    }

    // Maps the RSSI to a label; 2.4 GHz connections use their own thresholds.
    fun getSignalStrength(): String {
        // A null rssi skips the when entirely and gives "Weak", the same as a very low reading.
        return rssi?.let {
            // Any connectionType not listed, including null, uses the second, stricter table.
            when (connectionType) {
                CONNECTIONTYPE.WIRELESS_24GHZ_ROUTER.value,
                CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_ROUTER.value,
                CONNECTIONTYPE.WIRELESS_24GHZ_IOT_ROUTER.value,
                CONNECTIONTYPE.WIRELESS_24GHZ_EXTENDER.value,
                CONNECTIONTYPE.WIRELESS_24GHZ_GUEST_EXTENDER.value,
                CONNECTIONTYPE.WIRELESS_24GHZ_IOT_EXTENDER.value -> {
                    when {
                        // Example: rssi -63 on a 2.4 GHz type fails >= -60 and falls in -61..-66,
                        // giving "Strong".
                        it >= -60 -> "Excellent"
                        it <= -61 && it >= -66 -> "Strong"
                        it <= -67 && it >= -75 -> "Medium"
                        else -> "Weak"
                    }
                }
                else -> {
                    when {
                        // The same -63 on any other type fails both -48 and -49..-60 and lands in
                        // -61..-70 as "Medium". Anything below -70 is "Weak".
                        it >= -48 -> "Excellent"
                        it <= -49 && it >= -60 -> "Strong"
                        it <= -61 && it >= -70 -> "Medium"
                        else -> "Weak"
                    }
                }
            }
        } ?: "Weak"
    }

    fun toTechnicalInfo(): DeviceDetailsTechnicalInfo {
        // Wired types get an empty band, and any unlisted value, including a null connectionType,
        // is reported as "2.4 GHz".
        val bandValue = when (connectionType) {
            CONNECTIONTYPE.LAN_ETHERNET_ROUTER.value,
            CONNECTIONTYPE.LAN_MOCA_ROUTER.value,
            CONNECTIONTYPE.LAN_ETHERNET_EXTENDER.value -> ""
            CONNECTIONTYPE.WIRELESS_5GHZ_LOW_ROUTER.value,
            CONNECTIONTYPE.WIRELESS_5GHZ_LOW_EXTENDER.value,
            CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_ROUTER.value,
            CONNECTIONTYPE.WIRELESS_5GHZ_HIGH_EXTENDER.value,
            CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_ROUTER.value,
            CONNECTIONTYPE.WIRELESS_5GHZ_FULLBAND_EXTENDER.value -> "5 GHz"
            CONNECTIONTYPE.WIRELESS_6GHZ_ROUTER.value,
            CONNECTIONTYPE.WIRELESS_6GHZ_EXTENDER.value -> "6 GHz"
            else -> "2.4 GHz"
        }

        // encryption stays null when wifi is null.
        val security = wifi?.getSecurityType()?.displayName()

        // ipv4Address is preferred, with the ipAddress property, which also receives the "ipv4"
        // JSON key, as the fallback. Empty strings are skipped but blank ones are not, and with
        // neither set the result is "".
        val ipAddress = ipv4Address?.takeIf { it.isNotEmpty() }
            ?: this.ipAddress?.takeIf { it.isNotEmpty() }
            ?: ""

        // networkName comes from connectedSSID, which can also be decoded from an "ssid" key.
        return DeviceDetailsTechnicalInfo(
            hostName = hostName,
            networkName = connectedSSID,
            band = bandValue,
            protocol = wifiMode,
            encryption = security,
            ipv4Address = ipAddress,
            ipv6Address = ipv6Address,
            macAddress = mac
        )
    }
}
