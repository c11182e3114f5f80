/*
 * Models one crash report as a kotlinx-serializable data class. Its device, memory, network, app
 * and custom-key sections are nested types, so they serialize as nested objects. Callers either
 * set every field through the primary constructor or use the secondary one, which stamps the
 * schema version and platform.
 */
package com.pelvatix.vz_common_mw_lib.crshlytics.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input with any key missing; crashTimeStamp
 * alone defaults to empty text instead of null.
 */
@Serializable
data class CrashMetadata(
    val schemaVer: String? = null,
    val appVersion: String? = null,
    val appName: String? = null,
    val platform: String? = null,
    val env: String? = null,
    val deviceIdHash: String? = null,
    val userIdHash: String? = null,
    val crashTimeStamp: String = "",
    val log: String? = null,
    val navigationStack: String? = null,
    val deviceProfile: DeviceProfile? = null,
    val memoryProfile: MemoryProfile? = null,
    val networkProfile: NetworkProfile? = null,
    val appProfile: AppProfile? = null,
    val customkeys: CustomKeys? = null
){
    /**
     * Takes every field except schemaVer and platform, fixes those to "2.0" and "android", and
     * passes the rest through unchanged. None of its parameters has a default.
     */
    constructor(
        appVersion: String?,
        appName: String?,
        env: String?,
        deviceIdHash: String?,
        userIdHash: String?,
        crashTimeStamp: String,
        log: String?,
        navigationStack: String?,
        deviceProfile: DeviceProfile?,
        memoryProfile: MemoryProfile?,
        networkProfile: NetworkProfile?,
        appProfile: AppProfile?,
        customkeys: CustomKeys?
    ) : this(
        schemaVer = "2.0",
        appVersion = appVersion,
        appName = appName,
        platform = "android",
        env = env,
        deviceIdHash = deviceIdHash,
        userIdHash = userIdHash,
        crashTimeStamp = crashTimeStamp,
        log = log,
        navigationStack = navigationStack,
        deviceProfile = deviceProfile,
        memoryProfile = memoryProfile,
        networkProfile = networkProfile,
        appProfile = appProfile,
        customkeys = customkeys
    )
}
