/*
 * Fetches one master configuration JSON through CoreServices, caches it, and serves lookups into
 * its named sections. Each section getter reaches getConfig, which starts downloadMasterConfig
 * while the cached map is empty, so the first lookup can suspend on the network. Callers that
 * arrive during a download share it through a CompletableDeferred held in a state flow. The URL
 * builders join static_resources entries, an environment chosen from a stored key, and the
 * session's config version.
 */
package app.config2

import api.CoreServices
import com.google.android.gms.internal.mlkit_vision_barcode.AsyncStringHelper
import com.pelvatix.vz_crsp_sdk_lib.common.AppEnvironment
import config.LazyHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ConfigManager {


    /**
     * Null until a download starts, and set back to null after a failure so the next call fetches
     * again. After a success it keeps the completed deferred, so later calls return without
     * fetching.
     */
    private val masterConfigState = MutableStateFlow<CompletableDeferred<Unit>?>(null)

    /**
     * An empty map tells getConfig that a download is still needed. A successful download replaces
     * the whole map.
     */
    private var configMap: JsonObject = JsonObject(mutableMapOf())
    suspend fun getAlarmDotCom():JsonObject? {
      // jsonObject throws if the section exists but is not a JSON object.
      return   getConfig()["alarm_dot_com"]?.jsonObject
    }

    suspend fun getConfigValue(key: String): String {
        // A missing section or key yields an empty string.
        return getAlarmDotCom()?.get(key)?.jsonPrimitive?.content ?: ""
    }

    suspend fun getApiBaseUrl(path :String): String {
        // When the section or key is absent, toString on the null content gives the text "null",
        // and that text goes into the URL.
        val fileName = getStaticResources()?.get("resource_file_api")?.jsonPrimitive?.content.toString()
        val baseUrl = getStaticResources()?.get("base_url")?.jsonPrimitive?.content.toString()
        val envType = LazyHolder.getInstance().getString("keyAPPEnvironmentType")
        // A missing or blank stored value, or the Prod value, selects Prod. The Development value
        // selects Development. Any other value selects NonProd.
        val domain = if (envType.isNullOrBlank() || envType == AppEnvironment.Prod.type) {
            AppEnvironment.Prod.type
        } else if (LazyHolder.getInstance().getString("keyAPPEnvironmentType") == AppEnvironment.Development.type) {
            AppEnvironment.Development.type
        } else {
            AppEnvironment.NonProd.type
        }
        val v2 = CrspManager.sessionState
            .value?.atsConfigVer ?: ""
        // With no session the version is empty, so the URL ends in "<domain>//common/<path>".
        return "${AtsUrls.BASE_URL}$fileName$baseUrl$domain/$v2/common/$path"

    }
    suspend fun getWebappUrl(path: String): String {

        val baseUrl = getStaticResources()
            ?.get("webapp_base_url")?.jsonPrimitive?.content.toString()
        val v2 = CrspManager.sessionState
            .value?.atsConfigVer ?: ""
        return "${AtsUrls.BASE_URL}$baseUrl$v2/$path"

    }

    /**
     * Download errors are printed and swallowed, so callers get the empty map and the next call
     * tries again.
     */
    suspend fun getConfig(): JsonObject {
        if (configMap.isEmpty()) {
            try {
                downloadMasterConfig()
            } catch (e: Exception) {
                println("[ConfigManager] getConfig error ${e.message}")
            }
        }
        return configMap
    }
    suspend fun getNetworkManagementContainer(): JsonObject? {
        return getConfig()["network_management_container"]?.jsonObject
    }
    suspend fun getConfigString(key: String): String? {
        val container = getNetworkManagementContainer()
        val jsonString = container
            ?.get(key)?.jsonPrimitive?.content.toString()
        // The raw text, which is "null" when the key is absent, is passed to
        // AsyncStringHelper.resolveValue, and its result is returned unchanged.
        return AsyncStringHelper.resolveValue(jsonString)
    }
    suspend fun getNetworkManagement(): JsonObject? {
        return getConfig()["network_management"]?.jsonObject
    }

    suspend fun getConfigText(key: String): String {
        return getNetworkManagement()?.get(key)?.jsonPrimitive?.content.toString()
    }

    suspend fun getConfigStringAsync(key: String): String? {
        val jsonString = getNetworkManagement()
            ?.get(key)?.jsonPrimitive?.content.toString()
        return AsyncStringHelper.resolveValue(jsonString)
    }

    suspend fun isConfigEnabled(key: String): Boolean {
        // A missing section, a missing key or a value that is not a boolean all count as disabled.
        return getFeatureControls()?.get(key)?.jsonPrimitive?.booleanOrNull == true
    }

    suspend fun getFeatureControls(): JsonObject? {
        return getConfig()["feature_controls"]?.jsonObject
    }

    suspend fun getPostApiDelay(): Long {
        // An absent value gives 0. A value that is not numeric makes toLong throw
        // NumberFormatException.
        return getAltaZa()?.get("post_api_delay")?.jsonPrimitive?.content?.toLong() ?: 0L
    }

    suspend fun getAltaZa(): JsonObject? {
        return getConfig()["home_awareness"]?.jsonObject
    }
    suspend fun getLogServiceValue(key: String): String {
        return getAltaZa()?.get(key)?.jsonPrimitive?.content ?: ""
    }
    suspend fun getSplunkEventsUrl(): String {
        return getConfig()["log_service"]?.jsonObject
            ?.get("splunk_generic_events_api")?.jsonPrimitive?.content ?: ""
    }

    suspend fun getResourceUrl(): String {
        val fileName = getStaticResources()?.get("resource_file_api")?.jsonPrimitive?.content.toString()
        val baseUrl = getStaticResources()?.get("base_url")?.jsonPrimitive?.content.toString()
        val envType = LazyHolder.getInstance().getString("keyAPPEnvironmentType")
        val domain = if (envType.isNullOrBlank() || envType == AppEnvironment.Prod.type) {
            AppEnvironment.Prod.type
        } else if (LazyHolder.getInstance().getString("keyAPPEnvironmentType") == AppEnvironment.Development.type) {
            AppEnvironment.Development.type
        } else {
            AppEnvironment.NonProd.type
        }
        // Uses the same prefix as getApiBaseUrl, but with no version or "common" segment.
        val fileNameCombined = "${AtsUrls.BASE_URL}$fileName$baseUrl$domain/"
        val filePath = getOutageFilePath()
        return "$fileNameCombined$filePath"
    }

    suspend fun getOutageFilePath(): String {
        return getStaticResources()?.get("outage_file_path")?.jsonPrimitive?.content ?: "outage.json"
    }

    suspend fun getServiceId(): JsonObject? {
        return getConfig()["service_id"]?.jsonObject
    }

    suspend fun getServiceConfigValue(key: String): String? {
        return AsyncStringHelper.resolveValue(getServiceId()?.get(key)?.jsonPrimitive?.content.toString())
    }

    suspend fun getStaticResources(): JsonObject? {
        return getConfig()["static_resources"]?.jsonObject
    }
    suspend fun getTelviLia(): JsonObject? {
        return getConfig()["wifi_backup"]?.jsonObject
    }

    suspend fun getTelviLiaValue(key: String): String {
        return getTelviLia()?.get(key)?.jsonPrimitive?.content ?: ""
    }

    suspend fun downloadMasterConfig() {
        // Only one download runs at a time; other callers wait for it to complete.
        val existingJob = masterConfigState.getAndUpdate { it ?: CompletableDeferred() }
        if (existingJob != null) {
            existingJob.await()
            return
        }
        val result = CoreServices.core.fetchMasterConfig()
        if (result.isSuccess()) {
            // The cast assumes a successful result always carries a JsonObject.
            configMap = result.getOrNull() as JsonObject
            masterConfigState.value?.complete(Unit)
        }
        if (result.getFailure() != null) {
            // Waiters are completed before the reset so they wake up. They return without an error
            // and find configMap still empty, while this caller throws.
            masterConfigState.value?.complete(Unit)
            masterConfigState.value = null
            throw IllegalStateException("Master Config Download Failed!")
        }
    }
    suspend fun isVzsdkSupported(): Boolean {
        // Follows the same rule as isConfigEnabled, for the fixed key vzsdk_supported.
        return getFeatureControls()?.get("vzsdk_supported")?.jsonPrimitive?.booleanOrNull == true
    }





}
