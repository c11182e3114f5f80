/*
 * Uploads cached crash records in batches of ten and deletes each batch from the cache only after
 * its upload succeeds. uploadAllCrashes reads a batch, decodes each record's JSON, and passes the
 * list to uploadAtsLogs, which reports success from the response status. The first failed upload
 * ends the run and leaves the remaining records cached. Both methods log exceptions and swallow
 * them.
 */
package app.crash.upload

import app.api.APIServiceImpl
import app.cache.CryptoConfig
import app.config.ServiceProvider
import app.json.JsonCodec
import app.mediasearch.MediaSearchUrls
import app.service.ApiService
import com.pelvatix.vz_common_mw_lib.crshlytics.models.ATSUploadResponse
import com.pelvatix.vz_common_mw_lib.crshlytics.models.CrashMetadata
import storage.CacheQueries
import app.crash.upload.getLogger

class AtsCrashUploader(apiService: APIServiceImpl){

    private val apiService: ApiService = apiService

    private val logger by lazy { getLogger() }

    /**
     * Returns true only for a non-blank status equal to "success" ignoring case, so "SUCCESS"
     * passes. A missing path, a null response, any other status or a thrown exception all return
     * false.
     */
    suspend fun uploadAtsLogs(crashMetadataList: List<CrashMetadata>): Boolean {
        var isUploadingDone = false
        try{
            val baseUrl = MediaSearchUrls.atsBaseUrl;
            val path = ServiceProvider.instance.getString(listOf("crash_log", "ats_cl_upload_url"))
            // No upload URL configured: treated like a failed upload
            val response = path?.let {
                (apiService as APIServiceImpl).fetchDecodedQuiet(ATSUploadResponse.serializer(), path) { crashMetadataList }
            }
            if(response != null && (response.status.isNullOrBlank() == false) &&  response.status!!.equals("success", true)){
                isUploadingDone = true
                logger.info("uploading ats crash logs uploaded")
            }
            else{
                logger.info("uploading ats crash logs upload failed and status is " + (response?.status))

            }
        }catch (e: Exception){
            logger.error("Ats crash logs upload failed and error is ${e.message}")
        }
        return isUploadingDone
    }



    suspend fun uploadAllCrashes() {
        try{
            logger.info("uploading ats crash logs...")
            logger.info("Environment setup ATS Crash isProduction: ${CryptoConfig.isProduction()}")
            var batchSize = 10;
            val crashData = CacheQueries.getCrashRecordsSince(batchSize.toLong());
            var currentBatch = crashData;

            // Each pass reads the cache again and gets new records only because the previous batch
            // was deleted. The break on failure keeps the loop from rereading the same batch
            // forever.
            while(currentBatch.isNullOrEmpty() == false){
                // A record that fails to decode is skipped, and is removed with the rest of its
                // batch once the batch uploads.
                val crashList = currentBatch.mapNotNull { entity ->
                    try {
                        JsonCodec.decodeFromString(CrashMetadata.serializer(), entity.crashData);
                    } catch (e: Exception) {
                        logger.error("Skipping ats crash record that failed to decode: ${e.message}")
                        null
                    }
                }

                // If no record in the batch decodes, the short-circuit skips the network call and
                // counts the batch as done, so those records are deleted instead of blocking the
                // queue.
                val isUploadingDone = crashList.isEmpty() || uploadAtsLogs(crashList);
                if(isUploadingDone == true){
                    for(element in currentBatch){
                        CacheQueries.deleteCrashRecord(element.timestamp)
                    }
                }else{
                    break;
                }
                currentBatch = CacheQueries.getCrashRecordsSince(batchSize.toLong());
            }
        }catch (e: Exception){
            logger.error("Ats crash logs upload run failed and error is ${e.message}")
        }
    }
}
