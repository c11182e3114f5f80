/*
 * With clearCache set, replaces the BI service's session ids with one new random UUID. Otherwise
 * it launches a HeartBeat batch upload on the service scope while holding the same mutex that
 * logEvent uses.
 */
package app.analytics2

import kotlinx.coroutines.launch
import com.pelvatix.vz_common_mw_lib.logger.bi.model.candor.CandorBatchRequestType
import java.util.UUID
import kotlinx.coroutines.sync.Mutex as d_2

class SessionResetLambda(private val clearCache: Boolean){
    suspend operator fun invoke(){
        val biEventService = BiEventLogger.getService() as BiEventServiceImpl
        if (clearCache) {
            // Replaces the stored session ids with a fresh one
            val sessionIds = biEventService.sessionIds
            try {
                sessionIds.clear()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Because this runs in finally, a fresh id is added even if clear() throws.
                sessionIds.add(UUID.randomUUID().toString())
            }
        } else {
            // This try covers only the launch call; exceptions thrown inside the coroutine are not
            // caught here.
            try {
                biEventService.scope.launch {
                    val lock = biEventService.mutex as d_2
                    lock.lock(null)
                    try {
                        biEventService.uploadBiEvents(CandorBatchRequestType.HeartBeat)
                    } finally {
                        lock.unlock(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
