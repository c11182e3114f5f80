/*
 * Seeds the weekly cache in ServiceUsageUtils, creates the view model and clears its view-mode
 * data. It then observes viewModeLiveData and fetches the cached week. Once the main looper has
 * been drained, the observer is expected to hold a SUCCESS result.
 */
package talrenix

import android.app.Application
import android.os.Looper
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.homeautomation.util.HomeAutomationUtils
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupQueryData
import com.pelvatix.vz_crsp_sdk_lib.serviceusage.model.TalreNixByServiceGroupResponse
import app.result.ResultData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ParentalControlRepository
import serviceusage.utils.ServiceUsageUtils

/** The usage screen, opened again after its view was destroyed, still receives the fetched usage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalreNixViewModelClearTest {

    @Test
    fun fetchAfterClearIsPostedToTheNextView() {
        val start = "2024-05-04T00:00:00"
        val response = TalreNixByServiceGroupResponse()
        // The week is in the local cache, so the fetch makes no call.
        ServiceUsageUtils.addWeeklyData(start, response)
        val viewModel = TalreNixViewModel(ParentalControlRepository(0))
        viewModel.clearViewModeData()

        var received: ConsumableEvent<ResultData>? = null
        // If the live data is null after clearing, the ?. skips observing; received then stays
        // null and the final assertion fails.
        viewModel.viewModeLiveData?.observeForever { received = it }
        runBlocking {
            viewModel.fetchTalreNixByServiceGroup(
                TalreNixByServiceGroupQueryData("daily", 7, serviceLevel = 0, startTime = start, limit_service_count = 8)
            )
        }
        // Runs the tasks queued on the main looper, so that a value posted by the fetch reaches
        // the observer before the assertion runs.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(HomeAutomationUtils.Status.SUCCESS, received?.consume()?.status)
    }
}
