/*
 * Holds app-wide configuration in a singleton: a JSON config object and a content-config object
 * are stored through setters, and getters read typed values from the JSON on every access. URL
 * lookups take a path from the "urlConfig" section and join it onto APIBaseUrl. Until
 * setConfigData is called, the numeric and flag getters return their built-in defaults and the
 * one-argument getAPIUrl throws. DEBUG is set when the object is first initialized.
 */
package com.cybemex.dione.common

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.cybemex.dione.common.data.model.CBandSignalLevelDto
import com.cybemex.dione.common.data.model.ContentConfigResponseData

object Config {
    const val APP_DB_NAME = "dione_common_db"
    var APIBaseUrl = "https://mobile-exp.example"
    /**
     * Replaced as a whole by setConfigData; because getters read it on each access, a new object
     * is seen by the next read.
     */
    private var CONFIG_DATA: JsonObject? = null
    /**
     * Passing null to setContentConfig clears it, so hasContentConfigData turns false again.
     */
    private var CONTENT_CONFIG: ContentConfigResponseData? = null
    var DEBUG: Boolean = false

    val configApiUrl: String
        get() = APIBaseUrl + "/mobile/nsa/psecure/gw/5gpresetup/nativeConfig"

    val contentConfigApiUrl: String
        get() = APIBaseUrl + "/mobile/nsa/psecure/gw/5gpresetup/native/nativeContentConfig"

    fun hasConfigData(): Boolean = CONFIG_DATA != null

    fun hasContentConfigData(): Boolean = CONTENT_CONFIG != null

    fun setConfigData(configData: JsonObject) {
        CONFIG_DATA = configData
    }

    fun setContentConfig(configData: ContentConfigResponseData?) {
        CONTENT_CONFIG = configData
    }

    /**
     * Throws RuntimeException when no config is set, the "urlConfig" section or the key is
     * missing, or the value is an empty string.
     */
    fun getAPIUrl(key: String?): String {
        val jsonElement: JsonElement? = CONFIG_DATA?.getAsJsonObject("urlConfig")?.getAsJsonPrimitive(
            key
        )
        val stringPathPart = jsonElement?.asString
        if (stringPathPart == null || stringPathPart.isEmpty()) {
            throw RuntimeException("Missing url for dione config key '$key'")
        }

        // The config value is a path joined directly onto APIBaseUrl, so changing the base URL
        // moves every configured endpoint.
        return APIBaseUrl + stringPathPart
    }

    /**
     * Uses the same lookup as the one-argument version, but returns default as given, without
     * joining it to APIBaseUrl.
     */
    fun getAPIUrl(key: String?, default: String): String {
        val urlConfigObject = CONFIG_DATA?.getAsJsonObject("urlConfig")
        val urlElement: JsonElement? = urlConfigObject?.getAsJsonPrimitive(key)

        val stringPathPart = urlElement?.asString
        if (stringPathPart == null || stringPathPart.isEmpty()) {
            return default
        }
        return APIBaseUrl + stringPathPart
    }

    /**
     * Returns null when no config is set or when the "analyticsData" section or the key is
     * missing.
     */
    fun getAnalyticsData(key: String?): JsonObject? {
        val analyticsDataObject = CONFIG_DATA?.getAsJsonObject("analyticsData")
        return analyticsDataObject?.getAsJsonObject(key)
    }

    val enableBleFlow: Boolean
        get() = CONFIG_DATA?.getAsJsonPrimitive("enableBleFlow")?.asBoolean ?: false

    /**
     * These durations are read as strings and then parsed, so both 8 and "8" give 8. A value such
     * as "8.0" or "8s" fails toIntOrNull and falls back to the default, here 6.
     */
    val signalTestWaitDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("signalTestWaitDurationSec")?.asString?.toIntOrNull() ?: 6

    val signalTestTotalDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("signalTestTotalDurationSec")?.asString?.toIntOrNull() ?: 59

    val speedTestPollWaitDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("speedTestPollWaitDurationSec")?.asString?.toIntOrNull() ?: 0

    val speedTestPollTotalDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("speedTestPollTotalDurationSec")?.asString?.toIntOrNull() ?: 30

    val enableInternetWaitDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("enableInternetWaitDurationSec")?.asString?.toIntOrNull() ?: 15

    val enableInternetTotalDurationSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("enableInternetTotalDurationSec")?.asString?.toIntOrNull() ?: 120

    val fwaHomeOfflineAutoRefreshSec: Int
        get() = CONFIG_DATA?.getAsJsonPrimitive("fwaHomeOfflineAutoRefreshSec")?.asString?.toIntOrNull() ?: 10

    val cBandSignalLevelsV2: List<CBandSignalLevelDto>
        get() = CBandSignalLevelDto.mapToCBandSignalLevelDto(CONFIG_DATA?.getAsJsonArray("cbandSignalLevels_v2"))

    val crspSSLSignature: String?
        get() = CONFIG_DATA?.getAsJsonPrimitive("crspSSLSignature")?.asString

    /** Returns the (low, high) C-band ARFCN range from config, with defaults when missing. */
    val crspCBandARFCNRange: Pair<Int, Int>
        get() {
            val range = CONFIG_DATA?.getAsJsonObject("crspCBandARFCNRange")
            // low and high fall back independently, so a config with only "low":630000 gives
            // (630000, 680000). Unlike the duration getters, these use asInt directly.
            val low = range?.getAsJsonPrimitive("low")?.asInt ?: 620000
            val high = range?.getAsJsonPrimitive("high")?.asInt ?: 680000
            return Pair(low, high)
        }

    /**
     * Returns the first "showSurvey" config entry whose key contains [flow], as (key, value).
     * Returns ("", 0) when there is no usable match.
     */
    fun getShowSurvey(flow: String): Pair<String, Int> {
        // Entries are scanned in the JSON object's own order, and the first key that contains flow
        // wins. Example: {"activationFlow":2} with flow "activation" gives ("activationFlow", 2).
        // An empty flow matches the first entry.
        val showSurvey = CONFIG_DATA?.getAsJsonObject("showSurvey")
        val match = showSurvey?.asMap()?.entries?.firstOrNull { it.key.contains(flow) }
        // A value that cannot be read as an Int becomes null, so the result is ("", 0).
        val value = match?.value?.let { runCatching { it.asInt }.getOrNull() }
        return if (match == null || match.key.isBlank() || value == null) {
            Pair("", 0)
        } else {
            Pair(match.key, value)
        }
    }

    /**
     * Runs once, on the first access to Config, and can only switch DEBUG on; DEBUG stays a var
     * that other code may change afterwards.
     */
    init {
        if (Helper.isd()) {
            DEBUG = true
        }
    }
}
