/*
 * Requests the TelviLia session. On success, it stores the response in the view model's session
 * field, saved request type and live data, and resets the retry count. Failures go to
 * handleTelviLiaError. When the response reports zero available sessions, a no-session analytics
 * event is logged at most once per stored billing date. TelviLiaSessionFetch wraps the call as a
 * suspend lambda over a fixed view model and attempt.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.LazyCache
import app.analytics.AnalyticsHelper
import app.json.JsonCodec
import app.home2.HomeViewModel.TelviLiaRequestType
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaNoSession
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.response.TelviLiaSessionResponse

internal suspend fun HomeViewModel.fetchTelviLiaSession(attempt: Int) {
    // The count is set before the request so it reflects this attempt: attempt 2 sets 3, and only
    // success resets it to 0.
    sessionRetryCount = attempt + 1
    val result = LazyCache.cache.value.getSessionTimed()
    if (result.isSuccess()) {
        val response: TelviLiaSessionResponse = result.data()
        logger14.error("getTelviLiaSessionData success")
        if (response.availableSessionCount == 0) {
            val date = CommonUtils.getCurrentDevice()?.nextBillingCycleDate ?: ""
            // Reports the no-session event only once per billing date
            if (AppPreferences.store.getString("last_billing_date") != date) {
                AppPreferences.store.putString("last_billing_date", date)
                val userInfo = AnalyticsHelper.buildUserInfo()
                val noSession = BITelviLiaNoSession(
                    userInfo.userId,
                    userInfo.mtn,
                    userInfo.lob,
                    userInfo.routerModel,
                    userInfo.timestamp,
                    DateTimeUtils.daysSince(date).toString()
                )
                // The event payload is the no-session record encoded with its serializer, and it
                // includes the days since the billing date.
                AnalyticsHelper.logEvent(
                    "backup_none",
                    JsonCodec.encode(BITelviLiaNoSession.serializer(), noSession)
                )
            }
        }
        logTelviLiaSessionEvent()
        sessionRetryCount = 0
        telviLiaSession = response
        saveTelviLiaRequestType(TelviLiaRequestType.GetSession)
        telviLiaSessionLiveData.value = response
    }
    val error = result.error()
    if (error != null) {
        logger14.info("getTelviLiaSessionData failure")
        handleTelviLiaError(error)
    }
}

/** Fetching the TelviLia session as a coroutine block: [fetchTelviLiaSession] on [viewModel]. */
class TelviLiaSessionFetch(
    private val viewModel: HomeViewModel,
    private val attempt: Int,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the call uses only the stored view model and attempt.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchTelviLiaSession(attempt)
}
