/*
 * Runs one service-group usage fetch for a selected day on behalf of a TalreNixViewModel, using
 * the repository kept in the shared lazy holder. Success and error are checked separately, and
 * both report back only through the view model's own methods and loggers.
 */
package talrenix

import app.json.JsonCodec
import app.result.ResultData
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils.Status
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import app.serviceusage.TalreNixRepository
import lazy.LazyHolder

class ServiceDataForDayLambda(
    private val viewModel: TalreNixViewModel,
    private val queryData: TalreNixByServiceGroupQueryData
) {
    /**
     * Same fetch as TalreNixFetchLambda, but a success goes through notifySuccess to
     * dayDataLiveData, keeping day results apart from serviceDataLiveData.
     */
    suspend operator fun invoke() {
        // The holder's value is cast on every call, so each invocation uses whatever repository
        // the holder currently returns.
        val response = (LazyHolder.instance.value as TalreNixRepository)
            .fetchServiceGroupWithFallback(queryData)
        if (response.isSuccess()) {
            val data = response.data()
            // The data is encoded to JSON purely for this debug line, so each success pays for one
            // extra serialization.
            viewModel.logger.debug("${viewModel.logTag} : getServiceDataForSelectedDay success.data=$data;\njson str=${JsonCodec.codec.encodeToString(TalreNixByServiceGroupResponse.serializer(), data)}")
            val success =
                ConsumableEvent(ResultData(Status.SUCCESS, data, null))
            viewModel.notifySuccess(viewModel.dayDataLiveData, success)
        }
        // This check does not depend on isSuccess, so a response that carries both data and an
        // error both notifies success and posts an error event.
        val error = response.error()
        if (error != null) {
            viewModel.logger.debug("${viewModel.logTag} : getServiceDataForSelectedDay onFailure")
            // postErrorEvent is the view model's shared error path, the same one the other fetches
            // use.
            viewModel.postErrorEvent(error)
        }
    }
}
