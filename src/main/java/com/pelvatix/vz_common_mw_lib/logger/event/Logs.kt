/*
 * Serializable payload pairing app, device and account metadata with a list of raw JSON log
 * entries; the secondary constructor fixes version to 1 and appName to "DemoApp".
 */
package com.pelvatix.vz_common_mw_lib.logger.event

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each loggerData element is embedded in the output as the JsonElement it already is, not
 * re-encoded from a typed class.
 */
@Serializable
data class Logs(
    val version: Int,
    val appName: String,
    val appVersion: String,
    val deviceId: String,
    val accountId: String,
    val deviceType: String?,
    val devicePlatform: String,
    val deviceManufacturer: String?,
    val deviceModel: String?,
    val osVer: String?,
    val lob: String?,
    val loggerData: List<JsonElement>
) {
    /**
     * Accepts an ArrayList rather than any List, and offers no way to set version or appName.
     */
    constructor(
        appVersion: String,
        deviceId: String,
        accountId: String,
        deviceType: String?,
        devicePlatform: String,
        deviceManufacturer: String?,
        deviceModel: String?,
        osVer: String?,
        lob: String?,
        loggerData: ArrayList<JsonElement>
    ) : this(
        1,
        "DemoApp",
        appVersion, deviceId, accountId, deviceType, devicePlatform, deviceManufacturer, deviceModel, osVer, lob, loggerData)
}
