/*
 * Builds an AppViewModel whose repository answers the WAN state query with a fixed Response,
 * queues a pending restart, and runs RouterRestartJob on a blocking scope. After the main looper
 * drains, the test reads the last live event and the pending operations. A state answer is
 * reported together with the restart type. An error answer yields a null state. Both cases clear
 * the pending restart.
 */
package app.home

import android.app.Application
import android.os.Looper
import app.dashboard.state.ApiError
import app.dashboard.state.Response
import app.home.RouterOpsResult.RouterOpsType
import app.parental.ParentalControlRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The restart job: waits, pings the router until it answers, and reports the result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterRestartJobTest {

    private fun viewModel(answer: Response<Any>): AppViewModel {
        val viewModel = AppViewModel(Application())
        viewModel.repository = AppRepository(
            object : AppStateSource {
                // The app state source returns null for both calls, since the tests look only at
                // the WAN state.
                override suspend fun getAppState(): Any? = null
                override suspend fun getContent(): Any? = null
            },
            object : ParentalControlRepository {
                override suspend fun getWanState(): Response<Any> = answer
            },
        )
        viewModel.pendingOps.add(RouterOpsType.RESTART)
        return viewModel
    }

    @Test
    fun successfulPingReportsTheWanState() {
        val viewModel = viewModel(Response("up"))
        runBlocking { RouterRestartJob(viewModel, 10, 5_000).run(this) }
        // Idling the main looper lets anything the job handed to the main thread land before the
        // live event is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RouterOpsResult("up", RouterOpsType.RESTART), viewModel.liveEvents.value!!.content)
        assertTrue(viewModel.pendingOps.isEmpty())
    }

    @Test
    fun pingThatNeverAnswersTimesOutWithoutState() {
        val viewModel = viewModel(Response(ApiError("503", "unreachable")))
        runBlocking { RouterRestartJob(viewModel, 0, 100).run(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RouterOpsResult(null, RouterOpsType.RESTART), viewModel.liveEvents.value!!.content)
        assertTrue(viewModel.pendingOps.isEmpty())
    }
}
