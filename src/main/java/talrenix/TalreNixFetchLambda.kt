/*
 * Performs the general service-group usage fetch for a TalreNixViewModel, using the repository
 * from the shared lazy holder. A success is logged as raw data and as JSON, wrapped in a one-time
 * SUCCESS event and posted to serviceDataLiveData. An error is logged, its throwable's stack trace
 * is printed when there is one, and it is then passed to postErrorEvent.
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

class
TalreNixFetchLambda(
    private val viewModel: TalreNixViewModel,
    private val queryData: TalreNixByServiceGroupQueryData
) {
    suspend operator fun invoke() {
        // Read once, so every log line in this call uses the same tag.
        val logTag = viewModel.logTag
        val response = (LazyHolder.instance.value as TalreNixRepository)
            .fetchServiceGroupWithFallback(queryData)
        if (response.isSuccess()) {
            val data = response.data()
            viewModel.logger.debug("$logTag : getTalreNixByServiceGroup-on success.data=$data;\njson str=${JsonCodec.codec.encodeToString(
                TalreNixByServiceGroupResponse.serializer(), data
            )}")
            val resultData = ResultData(Status.SUCCESS, data, null)
            val event = ConsumableEvent(resultData)
            // When the result holds no data, the log shows the text "no data" instead of null.
            viewModel.logger.debug("$logTag : getTalreNixByServiceGroup success.data=${resultData.data?.toString() ?: "no data"}")
            // postValue lets this suspend call run off the main thread, and the safe call skips
            // the post if the live data is null.
            viewModel.serviceDataLiveData?.postValue(event)
        }
        // Checked independently of isSuccess, so one response can trigger both the success post
        // and the error path.
        val error = response.error()
        if (error != null) {
            viewModel.logger.debug("$logTag : getTalreNixByServiceGroup-on failure.data=$error;")
            // A null throwable skips the extra log and the stack trace, but the error is still
            // posted below.
            error.getThrowable()?.let { failure ->
                viewModel.logger.debug("$logTag : getTalreNixByServiceGroup- on failure .failure=${failure.localizedMessage}")
                failure.printStackTrace()
            }
            viewModel.postErrorEvent(error)
        }
    }
}
