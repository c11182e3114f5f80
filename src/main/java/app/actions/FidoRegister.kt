/*
 * Registers this device through the FIDO SDK using a proxy built from the activity. On success it
 * saves FIDO data, posts SUCCESS on registerResultEvent and launches notifyBiometricsStatus(true).
 * An AppSDKException posts its result type instead. The proxy is finished either way.
 */
package app.actions

import android.app.Activity
import com.dorrotro.android.client.appsdk.AppSDKException
import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.biometrics.fido.service.FidoBiometricsUtils

suspend fun FidoViewModel.fidoRegister(activity: Activity) {
        val ksAct = ActivityProxy.createFromActivity(activity)
        try {
            val regResp = appSdk.value.register(ksAct, buildRegistrationRequest())
            logger.debug("FIDO Registration Success! " + regResp.additionalInfo)
           // This runs only after register returns without throwing, so data is saved only for a
           // completed registration.
           FidoBiometricsUtils.saveFidoData()
            registerResultEvent.postValue(ConsumableEvent(ResultType.SUCCESS))
            CommonUtils.launchInLifecycle(this) { notifyBiometricsStatus(true) }
        } catch (e: AppSDKException) {
            val resultType = e.resultType
            logger.info("Failed to Register $resultType")
            registerResultEvent.postValue(ConsumableEvent(resultType))
        } finally {
            ksAct.finish()
        }
}
