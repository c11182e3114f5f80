/*
 * Handles a crash report in one of two ways: it uploads the report, or it saves it to the local
 * cache database. When upload is enabled it is tried first, and the database is used only if the
 * upload reports failure. The database path stores the report as JSON, keyed by crash date and app
 * name. It then submits an MTR log event saying whether the insert worked. This is a suspend
 * function, so callers need a coroutine.
 */
package crashlog

import app.api.APIServiceImpl
import app.cache.ClientHolder
import app.crash.upload.AtsCrashUploader
import storage.CacheQueries
import com.pelvatix.vz_common_mw_lib.crshlytics.models.CrashMetadata
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object CrashLogSaver {

    suspend fun saveCrashLog(
        crashMetadata: CrashMetadata,
        crashDate: Long,
        Atsenable: Boolean
    ) {
        // A null or blank appName returns before any upload, insert or log event, so such reports
        // leave no trace.
        if (crashMetadata.appName.isNullOrBlank()) return
        
        
        if (Atsenable) {
            val atsUploader = AtsCrashUploader(APIServiceImpl(ClientHolder.plainClient))
            val uploadSuccess = atsUploader.uploadAtsLogs(listOf(crashMetadata))
            
            // Only a true result skips the database; false takes the same save path as when upload
            // is disabled.
            if (uploadSuccess) {
                return // Successfully uploaded, no need to save to DB
            }
            // If upload fails, fall through to database persistence
        }
        
        val crashData = Json.encodeToString(CrashMetadata.serializer(), crashMetadata)
        val apkType = crashMetadata.appName
        // Failures while persisting are reported in the log event below
        val savedToDb = runCatching {
            CacheQueries.atsQueries.insert(crashDate, crashData, apkType)
        }.isSuccess

        val logs = mutableMapOf(
            "msg" to JsonPrimitive(
                if (savedToDb) "Crash log generated and saved to DB"
                else "Crash log generated but saving to DB failed"
            )
        )
        val logEvent = Log(LogEventType.MTR)
        logEvent.properties["logs"] = JsonObject(logs)

       // Runs after both insert outcomes, but never after a successful upload.
       LogUploader.submit(logEvent)
    }
}
