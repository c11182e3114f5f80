package app.logging

import com.pelvatix.vz_common_mw_lib.core.BootInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's log file manager (the Koin container binds it to [AppLoggerFactory]): uploads the
 * collected log files to the upload API of the primary module's logger settings.
 */
class LogFileUploadHandler : AppLoggerFactory {

    private val uploadUrl: String
        get() = BootInitializer.getPrimaryModule().loggerInfo?.uploadApi.orEmpty()

    /** Uploads in the background; [listener] gets the uploaded file names, success when any went up. */
    override fun startUpload(listener: LogUploadListener?) {
        CoroutineScope(Dispatchers.IO).launch {
            val files = LogUploader.primary.uploadPendingLogs(uploadUrl)
            listener?.onResult(
                if (files.isEmpty()) "No log files uploaded" else "Log files uploaded",
                files,
                files.isNotEmpty(),
            )
        }
    }

    /** The same as [startUpload]. */
    fun upload(listener: LogUploadListener?) = startUpload(listener)

    /** Starts the upload in the background and gives the names the zipped files are sent under. */
    fun uploadAsync(): List<String> = LogUploader.primary.zipLogs(uploadUrl)
}
