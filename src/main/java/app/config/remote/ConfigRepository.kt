package app.config.remote

import apicontract.ApiService
import app.api.APIServiceImpl
import app.cache.CryptoConfig
import app.config.ServiceProvider
import app.mediasearch.MediaSearchUrls
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import pipeline.f_2
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpStatusCode
import logging.LoggerFactory
import kotlin.coroutines.cancellation.CancellationException
import moduleconfig.ModuleConfig
import storage.CacheQueries
import io.ktor.http.isSuccess

/**
 * Each response body is cached under a key built from the request's own parameters. A failed call
 * is answered from that cache, so callers get the last good copy rather than an error.
 */
internal class ConfigRepository(apiService: APIServiceImpl) {
    private val api: ApiService = apiService
    private val logger by LoggerFactory.lazy(9)

    // The config asked for (its name, the device type and version the callers give) and the app
    // asking, as query parameters; null values are left out.
    private fun HttpRequestBuilder.configRequest(deviceIdentifier: String?, module: ModuleConfig, apkVersion: String?, operatingSystemType: String?) {
        parameter("config", operatingSystemType)
        parameter("deviceType", deviceIdentifier)
        parameter("version", apkVersion)
        parameter("app", module.appInfo.app)
    }

    // Where the EUM config request comes from: the key asked for and the app and platform asking.
    private fun HttpRequestBuilder.origin(key: String?, module: ModuleConfig) {
        parameter("key", key)
        parameter("app", module.appInfo.app)
        parameter("platform", module.appInfo.platformType)
    }

    suspend fun fetchDownloadConfig(operatingSystemType: String?, deviceIdentifier: String?, apkVersion: String?): String? {
        logger.info("Environment setup downloadConfig isProduction: ${CryptoConfig.isProduction()}. env.type: ${CryptoConfig.envType()}")
        val url = MediaSearchUrls.fetchConfigUrl
        val moduleName = BootInitializer.getPrimaryModule()
        logger.info("ATS Config url 1: $url")
        val result = runCatching {
            val res = api.sendRequest(url) {
                configRequest(deviceIdentifier, moduleName, apkVersion, operatingSystemType)
            }

            // Keyed per OS type and apk version. For example, "android" and "5.1" give
            // "config_from_storageandroid5.1", and null values appear as "null". A new apk version
            // therefore starts with no stored config.
            val key = "config_from_storage$operatingSystemType$apkVersion"
            // When isSuccess() rejects res.e(), the stored copy is returned instead of the body, and
            // the cache is left untouched.
            if (!res.status.isSuccess()) {
                // try to get stored config
                CacheQueries.getPersistent(key)?.value
            } else {
                // The body is cached only on this branch, so the stored copy always comes from a
                // response that passed isSuccess().
                f_2.b(res, Charsets.UTF_8).also { data ->
                    CacheQueries.putPersistent(key, data)
                }
            }
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        result.exceptionOrNull()?.let { th ->
            logger.error("DownloadConfigData api error: ${th.message}")
            CacheQueries.getPersistent("config_from_storage$operatingSystemType$apkVersion")
        }
        // Both a thrown exception and a null from the cached-read branch end in one more read
        // under the same key. The result is null only if nothing was ever stored there.
        return result.getOrNull() ?: CacheQueries.getPersistent("config_from_storage$operatingSystemType$apkVersion")?.value
    }

    suspend fun fetchEumConfig(key: String?): String? {

        try {
            val deviceKey = BootInitializer.getPrimaryModule()
            // config call to get the api url for eum_config_api

            val url = ServiceProvider.instance.resolveConfigUrl(listOf("pre_login_check", "eum_config_api"))

            // build the api call
            val res = url?.let {
                api.sendRequest(it) {
                    origin(key, deviceKey)
                }
            }
            // A null url leaves res null, and null never equals either success code. So a missing
            // url also ends in the cached copy.
            if (res?.status?.value != HttpStatusCode.OK.value && res?.status?.value != HttpStatusCode.NotModified.value) {
                logger.error("EUM api failed: status code = ${res?.status?.value}")
                // A null key reads "eum_from_storagenull", which is the same entry a null key
                // writes.
                return CacheQueries.getPersistent("eum_from_storage$key")?.value
            }
            if (res?.status?.value == HttpStatusCode.NotModified.value) {
                return CacheQueries.getPersistent("eum_from_storage$key")?.value
            }
            // Reached only after res?.e()?.code matched a success code, so res is non-null here.
            return f_2.b(res!!, Charsets.UTF_8).also { data ->
                CacheQueries.putPersistent("eum_from_storage$key", data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("EUM api error: ${e.message}")
            return CacheQueries.getPersistent("eum_from_storage$key")?.value
        }
    }
}
