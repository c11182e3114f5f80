/*
 * Holds one router's device details as they come out of JSON decoding, with a default value for
 * most keys that an answer can leave out.
 */
package com.pelvatix.vz_crsp_sdk_lib.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * When decoding, each JsonNames entry lets an alternative key fill the same property, so
 * "fwVersion" lands in softwareVersion and either "deviceModel" or "model" lands in model;
 * encoding still writes the property name. The defaults -1 and "" stand for absent values. Only
 * containers has no default, so building this class in code requires passing it.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class RouterDetails(
    val activeConnection: Long = -1,
    @JsonNames("make")
    val deviceManufacturer: String = "",
    val type: String? = null,
    val imsi: String = "",
    @JsonNames("ip")
    val ipv4: String = "",
    val ipv4AddressWan: String = "",
    val ipv6: String = "",
    val ipv6AddressWan: String = "",
    val lastManagementActivity: Long = -1,
    val mac: String = "",
    @JsonNames("deviceModel", "model")
    val model: String = "",
    val mtn: String = "",
    val serialNumber: String = "",
    val softwareUpdateStatus: Long = -1,
    @JsonNames("fwVersion")
    val softwareVersion: String = "",
    val certType: String? = null,

    val deviceName: String = "",
    val serviceMode: String = "",
    val subDomainNumber: String? = null,
    val circuitid: String = "",
    val lastContactTime: String = "",
    val userProfileTimeZone: String = "",
    val sonCapable: Boolean? = null,
    val uptime: Long? = 0,
    val mdn: String? = "",
    val wanip: String? = "",
    val wanipv6: String? = "",
    val state: String? = "",
    val routerType: String? = "",
    val wifi6Ghz: String? = "",
    val containers: List<Container>?,
    /** When the router's details were last synced; absent in some answers. */
    val lastSyncTime: Long? = null
) {
    /**
     * Returns a new instance through the data-class copy; every other field is carried over, and
     * the receiver keeps its old mac.
     */
    fun copyWithMac(macAddr: String): RouterDetails {
        return this.copy(mac = macAddr)
    }

    /** The router's reported state: what the equipment list shows of a router that stays the same item. */
    val contentState: String?
        get() = state
}
