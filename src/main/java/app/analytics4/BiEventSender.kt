package app.analytics4

import app.sync.SyncResult
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequest

/** Sends batches of BI events to the BI service. */
interface BiEventSender {
    suspend fun uploadBiEvents(biLogs: CandorBatchRequest): SyncResult
}
