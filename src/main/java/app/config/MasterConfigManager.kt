/*
 * Loads the master configuration as a JSON tree and answers typed lookups and resource URLs from
 * it. fetchMasterConfig downloads the config, or reads the bundled asset when the download gives
 * nothing, and stores the parsed tree in config. The typed getters all go through findNode, which
 * reads a two-level key path, so they return null until fetchMasterConfig has run. The URL
 * builders put MediaSearchUrls base addresses in front of config values.
 */
package app.config

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.config.remote.ConfigRepository
import app.context.ContextProvider
import app.mediasearch.MediaSearchUrls
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.core.model.Type
import io.ktor.util.date.GMTDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import logging.AppLogger
import logging.LoggerFactory
import moduleconfig.ErrorInfo
import moduleconfig.Module
import moduleconfig.SuccessInfo

class MasterConfigManager: ServiceProvider {
    /**
     * Holds the parsed master config. It stays null until fetchMasterConfig runs, and each later
     * call replaces it.
     */
    private var config: JsonElement? = null
    private val logger: AppLogger by LoggerFactory.lazyInstance(7)
    private val resourceConfig by LoggerFactory.lazyInstance(8)

    /**
     * A failed download alone never produces the error module, because the bundled asset is used
     * instead. A parse failure of either source throws rather than returning a Module. The error
     * module comes back only when the text parses to JSON null.
     */
    suspend fun fetchMasterConfig(app: String, env: String): Module {
        val ssuccessmodule = Module(Type.CONFIG, SuccessInfo())
        val eerrormodule = Module(Type.CONFIG, ErrorInfo("Config intialization failed"))

        val startTime = GMTDate().timestamp

        val response = ConfigRepository(APIServiceImpl(ClientHolder.plainClient)).fetchDownloadConfig("masterconfig", app, env)

        val endTime = GMTDate().timestamp

        logger.debug("Performance TimingLogger: Master config download duration - ${endTime - startTime}")

        // Falls back to the bundled config when the download returned nothing
        config = if (response != null) {
            Json.parseToJsonElement(response)
        } else {
            Json.parseToJsonElement(ContextProvider.getAppContext().assets.open("masterconfig.json").bufferedReader().use {
                it.readText()
            })
        }

        return if (config == null || config is JsonNull) {
            eerrormodule
        } else {
            ssuccessmodule
        }
    }

    /** The key path of the value at [path], as [getString] and the other getters take it. */
    fun buildKey(path: List<String>): List<String> = path.toList()

    override fun resolveConfigUrl(configKey: List<String>): String? {
        // The let block returns from resolveConfigUrl itself, so a missing key, a JSON null or an
        // empty string all give null rather than the bare base URL.
        findNode(configKey)?.jsonPrimitive?.contentOrNull.let {
            if (it.isNullOrEmpty()) return null
        }

        var mediaSearchBaseUrl: String = MediaSearchUrls.atsBaseUrl

        // No separator is added, so a value of "search/v1" gives atsBaseUrl followed directly by
        // "search/v1".
        val resultUrl = mediaSearchBaseUrl + findNode(configKey)?.jsonPrimitive?.contentOrNull

        logger.debug("ATS Config configKey: $configKey")
        logger.debug("ATS Config resultUrl: $resultUrl")

        return resultUrl
    }

    override fun getCommonResourceUrl(s: String): String {
        var mediaSearchBaseUrl: String = MediaSearchUrls.atsBaseUrl
        var commonResourceUrl = MediaSearchUrls.getResourceUrl(false)
        // Only the prefix from getResourceUrl(false) is used, with s appended unchanged.
        val resultUrl = commonResourceUrl + s
        logger.debug("ATS common resource url: $resultUrl")
        return resultUrl
    }

    override fun getWebappResourceUrl(s: String): String {
        var mediaSearchBaseUrl: String = MediaSearchUrls.atsBaseUrl
        // Webapp resource url = ATS base url + webapp base path + module name + resource path
        val webappResourceBasePath: String? = ServiceProvider.instance.getString(listOf("static_resources", "webapp_base_url"))
        val moduleName: String = BootInitializer.getPrimaryModule().appInfo.app
        val resultUrl = mediaSearchBaseUrl + webappResourceBasePath.orEmpty() + moduleName + "/" + s

        logger.debug("ATS webapp resource url: $resultUrl")
        return resultUrl
    }

    override fun getBoolean(configKey: List<String>): Boolean? {
        // jsonPrimitive throws if the node is an object or array, and booleanOrNull gives null for
        // any primitive that is not true or false.
        return findNode(configKey)?.jsonPrimitive?.booleanOrNull
    }

    override fun getInt(configKey: List<String>): Int? {
        return findNode(configKey)?.jsonPrimitive?.intOrNull
    }

    override fun getIntList(configKey: List<String>): ArrayList<Int>? {
        val jsonList = findNode(configKey)?.jsonArray
        val configList = ArrayList<Int>()

        jsonList?.forEach {
            // A non-integer element throws instead of being skipped, and an empty array and a
            // missing key both return null.
            configList.add(it.jsonPrimitive.int)
        }

        return configList.ifEmpty { null }
    }

    override fun getString(configKey: List<String>): String? {
        return findNode(configKey)?.jsonPrimitive?.contentOrNull
    }

    /** The address of the web app resource at [path], as [getWebappResourceUrl]. */
    fun getUrl(path: String): String? = getWebappResourceUrl(path)

    /** The string value at [configKey], as [getString]. */
    fun getConfigValue(configKey: List<String>): String? = getString(configKey)

    /** The string value at [configKey], as [getString]. */
    fun getValue(configKey: List<String>): String? = getString(configKey)

    override fun getStringList(configKey: List<String>): ArrayList<String>? {
        val jsonList = findNode(configKey)?.jsonArray
        val configList = ArrayList<String>()

        jsonList?.forEach {
            configList.add(it.jsonPrimitive.content)
        }

        return configList.ifEmpty { null }
    }

    // Looks up config[key0][key1]; only the first two keys are used
    fun findNode(list: List<String>): JsonElement? {
        return config?.let { config ->
            config.jsonObject[list.first()]?.let { node ->
                val nodeObject = node.jsonObject
                // This check runs only after the first key is found. So ["a"] throws when "a"
                // exists but returns null when it is absent, and an empty list throws earlier,
                // from first().
                if (list.size <= 1) throw NoSuchElementException("List is empty.")
                nodeObject[list[1]]
            }
        }
    }

}
