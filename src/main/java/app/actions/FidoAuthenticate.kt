/*
 * Runs SDK authentication through a proxy built from the activity and posts a pair of result type
 * and session value on authResultEvent. The proxy is finished on both success and failure.
 */
package app.actions

import android.app.Activity
import com.dorrotro.android.client.appsdk.AppSDKException
import com.dorrotro.android.client.appsdk.ResultType
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.common.utils.ConsumableEvent

suspend fun FidoViewModel.fidoAuthenticate(activity: Activity) {
        val ksAct = ActivityProxy.createFromActivity(activity)
        try {
            val authResp = appSdk.value.authenticate(ksAct, buildAuthRequest())
            logger.debug("Fido Authenticate success.: " + authResp.additionalInfo)
            // The second element is the value stored under sessionDataKey in the returned session
            // data.
            authResultEvent.postValue(ConsumableEvent(ResultType.SUCCESS to authResp.sessionData[sessionDataKey]))
        } catch (e: AppSDKException) {
            val resultType = e.resultType
            logger.debug("Authentication failed $resultType!")
            handleAuthFailure(resultType)
            // handleAuthFailure runs before the failure is posted, and the second element is an
            // empty string.
            authResultEvent.postValue(ConsumableEvent(resultType to ""))
        } finally {
            ksAct.finish()
        }
}
