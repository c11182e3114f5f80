/*
 * Deletes the server's FIDO registrations that belong to this device and reports the result
 * through deleteRegistrationEvent. On success it also calls notifyBiometricsStatus(false). An
 * AppSDKException stops the work and posts its result type. The activity proxy is finished on
 * every path.
 */
package app.actions

import app.actions.notifyBiometricsStatus
import com.google.android.gms.internal.mlkit_vision_barcode.o9_2
import com.dorrotro.android.client.appsdk.AppSDKException
import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent

suspend fun FidoViewModel.deleteRegistrations(ksAct: ActivityProxy) {
        try {
           logger.debug("getRegistrations before delete")
            val response = appSdk.value.getRegistrations(sessionData(),null)

            val registrationIds = mutableListOf<String>()
            // Only entries whose id equals appSdk.value.deviceId and whose handle is non-empty are
            // kept. For example, one matching entry with an empty handle gives an empty list, so
            // nothing is deleted but SUCCESS is still posted.
            for (index in 0 until response.length()) {
                val regJson = response.getJSONObject(index)
                if (regJson.optString("id") == appSdk.value.deviceId) {
                    val handle = regJson.optString("handle")
                    if (handle.isNotEmpty()) {
                        registrationIds.add(handle)
                    }
                }
            }
            logger.debug("Delete Registration IDs: $registrationIds")

            for (regId in registrationIds) {
                // If any deletion throws, the remaining handles are skipped and the success steps
                // never run.
                appSdk.value.deleteRegistration(ksAct, sessionData(), regId, HashMap())
            }
            logger.debug("Delete Registration Success!")
            // Clears the stored FIDO data
            o9_2.b("fidoData")
            deleteRegistrationEvent.postValue(ConsumableEvent(ResultType.SUCCESS))
            CommonUtils.launchInLifecycle(this) { notifyBiometricsStatus(false) }

        } catch (e: AppSDKException) {
            val resultType = e.resultType
            logger.info("Failed to Delete Registration $resultType")
            deleteRegistrationEvent.postValue(ConsumableEvent(resultType))
        }  finally {
            ksAct.finish()
        }
}
