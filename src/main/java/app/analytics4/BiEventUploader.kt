/*
 * Handles the BI event path. fetchDenaConfig downloads "denaconfig" for the current device type
 * and config version through a separate plain client, then stores the returned text under
 * "key_bi_config" in shared storage. uploadBiEvents posts a batch to an upload URL taken from
 * remote config, or to a built-in default, and reports whether the status was 200. Both methods
 * log exceptions by message and swallow them.
 */
package app.analytics4

import app.api.APIServiceImpl
import app.api.service.ApiService
import app.cache.ClientHolder
import app.config.RemoteConfigStore
import app.config.remote.ConfigRepository
import app.database2.SwitchFunction1
import app.di.LoggerFactory
import app.json.JsonCodec
import app.logging.Logger2
import app.storage.SharedInstanceHolder
import app.sync.SyncResult
import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequest

class BiEventUploader(apiService: APIServiceImpl) : BiEventSender {

    private val api: ApiService = apiService

    private val logger by LoggerFactory.inject<Logger2>()

    suspend fun fetchDenaConfig() {
        try {
            val appInfo = BootInitializer.primaryModule.appInfo
            val deviceInfo = BootInitializer.primaryModule.deviceInfo

            val response =
                ConfigRepository(APIServiceImpl(ClientHolder.plainClient)).fetchDownloadConfig(
                    "denaconfig", deviceInfo.deviceType, appInfo.atsConfigVer
                ) ?: error("DENA config download failed")
            SharedInstanceHolder.getInstance().putString("key_bi_config", response)
        } catch (exception: Exception) {
            logger.error(exception.message)
        }
    }

    override suspend fun uploadBiEvents(biLogs: CandorBatchRequest): SyncResult {
        // Starts as failure, so an exception or any status other than 200 returns false.
        var result = SyncResult(result = false)
        try {
            // Falls back to the built-in endpoint when no remote value is configured
            val uploadUrl = RemoteConfigStore.getInstance().getString(
                listOf("bi_metrics", "candor_bi_upload_api")
            ) ?: "https://bi-upload.example/event/store/v1"
            val response = api.fetchStatusCode(uploadUrl, SwitchFunction1(7, biLogs))
            // Only an exact 200 counts as success; a 204, for example, still returns false.
            if (response == 200) {
                result = SyncResult(result = true)
                // The whole batch is encoded to JSON again only for this debug line, and only
                // after a successful upload.
                logger.debug(
                    "The Following BI events are uploaded : ${
                        JsonCodec.Default.encodeToString(CandorBatchRequest.serializer(), biLogs)
                    }"
                )
            }
        } catch (e: Exception) {
            // The caller sees just the false result; the cause reaches only the log.
            logger.error(e.message)
        }
        return result
    }
}
