package app.home

import android.app.Application
import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Timer
import java.util.TimerTask

/** The completion handler that stops a timer task, or forgets the view model's job, once a job ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelOnThrowTest {

    @Test
    fun endedJobIsForgottenByTheViewModel() {
        val viewModel = AppViewModel(RuntimeEnvironment.getApplication())
        val job = Job()
        viewModel.job = job
        job.cancel()
        // What invokeOnCompletion hands over when the job was cancelled.
        CancelOnThrow(2, viewModel).invoke(kotlinx.coroutines.CancellationException("ended"))
        assertNull(viewModel.job)
    }

    @Test
    fun timerKindsCancelTheTask() {
        var runs = 0
        val task = object : TimerTask() {
            override fun run() { runs++ }
        }
        val timer = Timer()
        timer.schedule(task, 60_000L)
        CancelOnThrow(0, task).invoke(IllegalStateException())
        // A cancelled task that had not run yet reports true the first time only.
        assertFalse(task.cancel())
        timer.cancel()
        assertTrue(runs == 0)
    }
}
