/*
 * Models one Wi-Fi SSID as a serializable record and derives its frequency band, interface,
 * security mode, key and network category from the raw numeric and text fields. getKey depends on
 * getSecurityType, and buildUpdateRequest uses both to turn the record plus caller-supplied flags
 * into a WifiUpdateRequest. getWifiType is the only method that changes state: it writes pathID,
 * which buildUpdateRequest then sends. Calling getWifiType before building a wifi6 request is the
 * only way an empty pathID gets filled.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiFrequencyType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiSecurityType
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiType
import kotlinx.serialization.Serializable
import app.wifi4.WifiFlags as FlagSetter

/**
 * pathID is a var constructor property, so it takes part in equals and hashCode. After getWifiType
 * fills it, the object no longer equals a copy made before the call.
 */
@Serializable
data class Wifi(
    val acsDfsEnabled: Boolean? = null,

    val autoChannelEnabled: Boolean? = null,

    /** SSID beacon interval; -1 when not set */
    val beaconInterval: Long = -1,

    /** Preferred Wi-Fi channel; -1 when not set */
    val channelDesired: Long = -1,

    /** Wi-Fi channel in use; -1 when not set */
    val channelUsed: Long = -1,

    /** Channel width; -1 when not set */
    val channelWidth: Long = -1,

    /** SSID creation time; -1 when not set */
    val created: Long = -1,

    val enabled: Boolean? = null,

    /** Fragmentation threshold; -1 when not set */
    val fragmentationThreshold: Long = -1,

    val guardInterval: Long? = null,

    /** Plain text key */
    val key: String? = null,

    /** Configured SSID MAC access list */
    val macAccessList: List<String>? = null,

    val macAccessListEnable: Boolean? = null,

    val macAuthentication: Boolean? = null,

    val mode: Long? = null,

    val mpduAggregation: Boolean? = null,

    val msduAggregation: Boolean? = null,

    /** Radio frequency, matched against [WifiFrequencyType]; -1 when not set */
    val radioFreq: Long = -1,

    /** Number of received packets; -1 when not set */
    val rxPackets: Long = -1,

    val securityEnabled: Boolean? = null,

    /** Security mode, matched against [WifiSecurityType] */
    val securityType: Long? = null,

    /** SSID name */
    val ssid: String = "",

    val ssidBroadcast: Boolean? = null,

    /** Number of sent packets; -1 when not set */
    val txPackets: Long = -1,

    /** SSID ID, matched against [WifiInterfaceType]; -1 when not set */
    val wifiId: Long = -1,

    val wmm: Boolean? = null,

    val wmmPowerSave: Boolean? = null,

    val wpaEncryptionAlgorithm: Long? = null,

    /** Interface path label; filled from [wifiId] by [getWifiType] when empty. */
    var pathID: String = "",

    val channelOccupancy: Long = -1,

    val sampleChannelOccupancy: String = "",

    val channel: Long = -1,

    val overallStatus: Boolean? = null,

    val security: NMWifiSecurity? = null,

    /** WEP key length, used with [entryMethod] to pick the [WifiSecurityType] */
    val keyLength: Long? = null,

    /** WEP key entry method, used with [keyLength] to pick the [WifiSecurityType] */
    val entryMethod: Long? = null
) {
    /** The SSID ID, as [wifiId]. */
    val id: Long
        get() = wifiId

    /**
     * Compares radioFreq as an Int with each entry's value and takes the first match. If no entry
     * matches, including an unset value of -1, the result is UNKNOWN.
     */
    fun getFrequencyType(): WifiFrequencyType =
        WifiFrequencyType.all().firstOrNull {
            it.value() == radioFreq.toInt()
        } ?: WifiFrequencyType.UNKNOWN

    /**
     * Resolves the interface by matching wifiId against the entries in enum order. An id with no
     * matching value, such as -1, gives INTERFACE_UNKNOWN.
     */
    fun getInterfaceType(): WifiInterfaceType =
        WifiInterfaceType.values().firstOrNull {
            it.value() == wifiId.toInt()
        } ?: WifiInterfaceType.INTERFACE_UNKNOWN

    /**
     * If plain text [key] is set use it, else attempt to extract from [security].
     */
    @JvmName("resolveKey")
    fun getKey(): String? {
        // A null or blank plain key falls through to the security-derived key. The when has no
        // else branch, so its cases must cover every WifiSecurityType.
        return key.takeUnless { it.isNullOrBlank() } ?: when (getSecurityType()) {
            // NONE is also what getSecurityType returns when security is disabled. In that case
            // any key stored inside security is ignored.
            WifiSecurityType.NONE -> null
            // The WEP key is read only from the first entry of the settings list.
            WifiSecurityType.WEP_HEX_64,
            WifiSecurityType.WEP_HEX_128,
            WifiSecurityType.WEP_ASCII_64,
            WifiSecurityType.WEP_ASCII_128 ->
                security?.wep?.settings?.get(0)?.key

            // All four WPA-family modes share one key field, security.wpa.key.
            WifiSecurityType.WPA2_WPA_MIXED_MODE,
            WifiSecurityType.WPA2,
            WifiSecurityType.WPA3,
            WifiSecurityType.WPA3_WPA2_MIXED_MODE ->
                security?.wpa?.key
        }
    }

    /**
     * If [security].enabled or [securityEnabled] is true attempt to determine [WifiSecurityType]
     * from [security].type or [securityType].
     */
    fun getSecurityType(): WifiSecurityType {
        // Security counts as enabled if either the nested flag or the top-level flag is true. If
        // both are false or null, the result is NONE without looking at any type value.
        return when (security?.enabled == true || securityEnabled == true) {
            true -> {
                // The nested type wins over the top-level securityType. When neither is set, -1 is
                // used, which matches an entry only if one has that value.
                val type = security?.type ?: securityType ?: -1L
                // WEP types share one type value and are told apart by entry method and key length
                val byEntryMethod = if (type == WifiSecurityType.WEP_HEX_64.securityTypeValue()) {
                    // WEP refinement needs both entryMethod and keyLength. If either is null,
                    // byEntryMethod stays null and lookup falls back to the type value alone. If
                    // both are set but no entry matches the pair, NONE is returned and the
                    // fallback is skipped, because NONE is not null.
                    entryMethod?.let { em ->
                        keyLength?.let { kl ->
                            WifiSecurityType.all().firstOrNull {
                                it.entryMethodValue() == em && it.keyLengthValue() == kl
                            } ?: WifiSecurityType.NONE
                        }
                    }
                } else null
                // Example: type matches a non-WEP entry, so byEntryMethod is null and the first
                // entry with that securityTypeValue is chosen. If nothing matches, the result is
                // NONE.
                byEntryMethod
                    ?: WifiSecurityType.all().firstOrNull { it.securityTypeValue() == type }
                    ?: WifiSecurityType.NONE
            }
            false -> WifiSecurityType.NONE
        }
    }

    /**
     * Generate a [WifiUpdateRequest] using [this] and [updateParams].
     */
    fun buildUpdateRequest(wifi6: Boolean, updateParams: FlagSetter): WifiUpdateRequest {
        // With wifi6 true, the update params are merged over this record's current values. With
        // wifi6 false, only the update params are sent.
        return when (wifi6) {
            true -> {
                // A security type or passphrase given in updateParams overrides what is derived
                // from this record.
                val securityType = updateParams.securityType ?: getSecurityType()
                val key = updateParams.passphrase ?: getKey()
                // A null or blank key produces no security object, even for WEP or WPA modes. The
                // key itself is still passed as the request's key field.
                val security: NMWifiSecurity? = key?.takeUnless { it.isBlank() }
                    ?.let { key ->
                        when (securityType) {

                            WifiSecurityType.NONE -> null

                            WifiSecurityType.WEP_HEX_64,
                            WifiSecurityType.WEP_HEX_128,
                            WifiSecurityType.WEP_ASCII_64,
                            WifiSecurityType.WEP_ASCII_128 -> {
                                // The WEP settings list starts with the real key, whose entry
                                // method and key length come from the chosen WEP type.
                                val settings = mutableListOf<NMWifiSecurityWEPSetting>()
                                val keyLength = securityType.keyLengthValue()
                                val entryMethod = securityType.entryMethodValue()
                                settings.add(NMWifiSecurityWEPSetting(key, entryMethod, keyLength))
                                // The list is padded to four entries with empty settings. For
                                // example, one real key becomes one real entry followed by three
                                // ("", 0, 0) entries.
                                while (settings.size < 4) {
                                    settings.add(NMWifiSecurityWEPSetting("", 0L, 0L))
                                }
                                NMWifiSecurity(
                                    enabled = true,
                                    type = securityType.securityTypeValue(),
                                    wep = NMWifiSecurityWEP(2L, 0L, settings)
                                )
                            }

                            WifiSecurityType.WPA2_WPA_MIXED_MODE,
                            WifiSecurityType.WPA2,
                            WifiSecurityType.WPA3,
                            WifiSecurityType.WPA3_WPA2_MIXED_MODE -> {
                                // Only WPA2_WPA_MIXED_MODE (1) and WPA2 (0) set this value. Both
                                // WPA3 variants leave it null.
                                val methodFlag: Long? = when (securityType) {
                                    WifiSecurityType.WPA2_WPA_MIXED_MODE -> 1L
                                    WifiSecurityType.WPA2 -> 0L
                                    else -> null
                                }
                                // Uses the opposite mapping to methodFlag: WPA2_WPA_MIXED_MODE
                                // gives 0 and WPA2 gives 1, while WPA3 variants get null.
                                val modeFlag: Long? = when (securityType) {
                                    WifiSecurityType.WPA2_WPA_MIXED_MODE -> 0L
                                    WifiSecurityType.WPA2 -> 1L
                                    else -> null
                                }
                                // Keeps the current group key update interval and enabled flag.
                                // When the record has none, it falls back to 3600 and true.
                                val interval = this.security?.wpa?.groupKeyUpdateInterval ?: 3600L
                                val intervalEnabled =
                                    this.security?.wpa?.groupKeyUpdateIntervalEnabled ?: true
                                NMWifiSecurity(
                                    enabled = true,
                                    type = securityType.securityTypeValue(),
                                    wpa = NMWifiSecurityWPA(
                                        type = methodFlag,
                                        key = key,
                                        encryptionAlgorithm = modeFlag,
                                        groupKeyUpdateInterval = interval,
                                        groupKeyUpdateIntervalEnabled = intervalEnabled
                                    )
                                )
                            }
                        }
                    }
                // pathID is sent as it stands now. It holds the interface label only if it
                // was constructed with one or getWifiType has already filled it.
                WifiUpdateRequest(
                    wifiId = wifiId,
                    pathID = pathID,
                    enabled = updateParams.enabled ?: this.enabled,
                    ssid = updateParams.ssid ?: this.ssid,
                    key = key,
                    security = security,
                    securityType = security?.type,
                    ssidBroadcast = this.ssidBroadcast
                )
            }
            // Without wifi6 the request carries no wifiId, pathID or ssidBroadcast. Fields that
            // updateParams leave unset stay null.
            false -> {
                val securityType = updateParams.securityType
                val key = updateParams.passphrase
                // NONE and every WEP type yield a null security object here. A passphrase given
                // for them is still sent in the key field.
                val security: NMWifiSecurity? = securityType?.let {
                    when (it) {
                        WifiSecurityType.NONE,
                        WifiSecurityType.WEP_HEX_64,
                        WifiSecurityType.WEP_HEX_128,
                        WifiSecurityType.WEP_ASCII_64,
                        WifiSecurityType.WEP_ASCII_128 -> {
                            null
                        }

                        WifiSecurityType.WPA2_WPA_MIXED_MODE,
                        WifiSecurityType.WPA2,
                        WifiSecurityType.WPA3,
                        WifiSecurityType.WPA3_WPA2_MIXED_MODE -> {
                            // A WPA-family type produces a security object only when the
                            // passphrase is non-blank. Only the type value and key are filled;
                            // every other WPA field is null.
                            key?.takeUnless { it.isBlank() }?.let { k ->
                                NMWifiSecurity(
                                    enabled = true,
                                    type = it.securityTypeValue(),
                                    wpa = NMWifiSecurityWPA(
                                        type = null,
                                        key = k,
                                        encryptionAlgorithm = null,
                                        groupKeyUpdateInterval = null,
                                        groupKeyUpdateIntervalEnabled = null
                                    )
                                )
                            }
                        }
                    }
                }
                // securityType is taken from the built security object. It is null whenever no
                // object was built, even if updateParams named a type.
                WifiUpdateRequest(
                    wifiId = null,
                    pathID = null,
                    enabled = updateParams.enabled,
                    ssid = updateParams.ssid,
                    key = key,
                    security = security,
                    securityType = security?.type,
                    ssidBroadcast = null
                )
            }
        }
    }

    fun getWifiType(): WifiType {
        // pathID is filled only once, and only for a non-negative wifiId with an empty pathID. If
        // no interface matches, it stays empty, so later calls try the lookup again.
        if (wifiId > -1 && pathID.isEmpty()) {
            // The first interface in this list whose value equals wifiId supplies its label.
            pathID = listOf(
                WifiInterfaceType.INTERFACE_PRIMARY_24GHZ,
                WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1,
                WifiInterfaceType.INTERFACE_PRIMARY_5GHZ2,
                WifiInterfaceType.INTERFACE_GUEST,
                WifiInterfaceType.INTERFACE_PRIMARY_5GHZ_COMBINED,
                WifiInterfaceType.INTERFACE_PRIMARY_6GHZ,
                WifiInterfaceType.INTERFACE_IOT,
                WifiInterfaceType.INTERFACE_SON,
                WifiInterfaceType.INTERFACE_GUEST1,
                WifiInterfaceType.INTERFACE_GUEST2
            ).firstOrNull {
                wifiId == it.value().toLong()
            }?.label().orEmpty()
        }
        // The checks are case-sensitive substring tests, applied in this order. A label containing
        // both "primary" and "guest" is classed as PRIMARY, because the primary test runs first.
        return if (pathID.contains("primary") || pathID.contains("secondary") || pathID.contains("son") || pathID.contains("6GHz")) {
            WifiType.PRIMARY
        } else if (pathID.contains("guest")) {
            WifiType.GUEST
        } else if (pathID.contains("iot")) {
            WifiType.IOT
        } else {
            // An empty or unrecognised pathID ends here as UNKNOWN.
            WifiType.UNKNOWN
        }
    }
}
