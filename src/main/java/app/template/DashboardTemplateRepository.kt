/*
 * Loads a dashboard template by id from a remote JSON map. The URL is a base address plus a path
 * read from remote config. The response is decoded into a map, and the first entry whose key
 * contains the id is returned.
 */
package app.template

import app.api.APIServiceImpl
import app.cache.SharedPoolHolder
import app.config.RemoteConfig
import app.mediasearch.MediaSearchUrls
import com.pelvatix.vz_common_mw_lib.template.models.EQTemplateMapSerializer
import logging.LoggerFactory
import app.template.setOptionalRequestHeader

class DashboardTemplateRepository(private val apiService: APIServiceImpl) :
    TemplateRepository {

    private val logger by LoggerFactory.createLazy(24)

    override suspend fun getDashboardTemplate(templateId: String?): EQDashboardTemplate {
        return try {
            if (templateId.isNullOrBlank()) {
                throw Exception("Device template id is null")
            }

            val baseUrl = MediaSearchUrls.atsBaseUrl

            val configKey = RemoteConfig.getService().buildKey(
                listOf(
                    "static_resources",
                    "equipment_template"
                )
            )

            // If the config value is absent, the URL is just the base address.
            val tailPath = RemoteConfig.getService().getString(configKey) ?: ""
            val url = baseUrl + tailPath

            val responseStr = apiService.fetchString(url) { setOptionalRequestHeader() }

            logger.debug("getDashboardTemplate() : responseStr=$responseStr")

            val templateMap = SharedPoolHolder.getSharedPool()
                .decode(
                    EQTemplateMapSerializer,
                    responseStr
                )

            // Matching is by substring, so id 12 also matches the key A123. When several keys
            // match, the first in the map's iteration order wins.
            templateMap.entries.firstOrNull { it.key.contains(templateId) }?.value
                ?: throw Exception("No template found")

        } catch (e: Exception) {
            e.printStackTrace()
            logger.error("getDashboardTemplate error: ${e.message}")
            throw e
        }
    }
}
