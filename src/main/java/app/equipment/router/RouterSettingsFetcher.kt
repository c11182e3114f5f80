/*
 * Loads router settings through RouterService. On success it turns each backup's file name into a
 * display label mapped to its backup info and posts the map to the view model's resetResult. On
 * failure it logs the code and message and passes the failure to handleError. It is a suspend
 * function of CoroutineScope so it can be launched as a coroutine block, and it ignores the scope.
 */
package app.equipment.router

import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SettingsResponseData
import services.RouterService
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope

internal class RouterSettingsFetcher(
    private val viewModel: FactoryResetRouterViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The form launched from a screen; [continuation] is not used. */
    constructor(viewModel: FactoryResetRouterViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val outcome = RouterService.getInstance().getRouterSettings()
        if (outcome.isSuccess()) {
            val result = outcome.getOrThrow() as SettingsResponseData
            viewModel.logger.error("TAG: getRouterSettings :on success")
            val fileInfoList = result.getBackUpList()
            // Insertion order keeps the backup list's order, and when two backups get the same
            // label only the later one's info stays under that key.
            val updatedFileInfoList = LinkedHashMap<String, FormattedBackUpFileInfo>()
            for (backupInfo in fileInfoList) {
                // A name "<date>T<time> (Manual Backup)" becomes "<date> <time>" before
                // formatStamp and regains " (Manual Backup)" after formatting, while a null name
                // is formatted as "".
                var backupTime = backupInfo.file.fileName?.replace("T", " ")
                val isManualBackup: Boolean? = backupTime?.contains("Manual Backup")
                if (isManualBackup == true) {
                    backupTime = backupTime?.replace("(Manual Backup)", "")?.trim()
                }
                backupTime = DateTimeUtils.formatStamp(backupTime ?: "")
                if (isManualBackup == true) {
                    backupTime += " (Manual Backup)"
                }
                updatedFileInfoList.put(backupTime, backupInfo)
            }
            viewModel.notifySuccess(viewModel.resetResult, ConsumableEvent(updatedFileInfoList))
        }
        val result = outcome.getFailure()
        if (result != null) {
            viewModel.logger.error("TAG: getRouterSettings : onFailure:code= ${result.code}; message=${result.message} ")
            viewModel.handleError(result)
        }
    }
}
