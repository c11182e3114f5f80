/*
 * Builds the serializable upload payload for log events. fromLogs turns each event's properties
 * into a JSON object of primitives. It fills the device fields from Config2 and the ID and version
 * fields from the current CrspManager session state, where a missing session value becomes an
 * empty string. The secondary constructor fixes the version and app name, so callers supply only
 * device, account and log data.
 */
package com.pelvatix.vz_crsp_sdk_lib.common.logger.event

import app.crsp.log.CrspLogEvent
import device.Config2
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.config2.CrspManager

@Serializable
data class CRSPLogsModel(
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
    val loggerData: List<JsonObject>,
) {
    /**
     * Sets version to 1 and appName to a constant for each model built this way, and takes the
     * ArrayList that fromLogs builds.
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
        loggerData: ArrayList<JsonObject>
    ) : this(
        version = 1,
        appName = "VZHome",
        appVersion = appVersion,
        deviceId = deviceId,
        accountId = accountId,
        deviceType = deviceType,
        devicePlatform = devicePlatform,
        deviceManufacturer = deviceManufacturer,
        deviceModel = deviceModel,
        osVer = osVer,
        loggerData = loggerData
    )

    companion object {
        // An empty or all-null input still yields a model, with empty loggerData.
        internal fun fromLogs(
            log: List<CrspLogEvent?>,
        ) =
            CRSPLogsModel(
                loggerData = arrayListOf<JsonObject>().apply {
                    // Null events are dropped, so an input of three events with one null gives two
                    // JSON objects.
                    log.filterNotNull().forEach {
                        add(
                            JsonObject(it.properties.mapValues { entry -> JsonPrimitive(entry.value) })
                        )
                    }
                },
                deviceId = CrspManager.sessionState.value?.dId?.toString().orEmpty(),
                appVersion = CrspManager.sessionState.value?.av?.toString().orEmpty(),
                accountId = CrspManager.sessionState.value?.accountIdHash?.toString().orEmpty(),
                deviceType = Config2.deviceType,
                devicePlatform = Config2.devicePlatform,
                deviceManufacturer = Config2.deviceManufacturer,
                deviceModel = Config2.deviceModel,
                osVer = Config2.osVersion
            )
    }
}
