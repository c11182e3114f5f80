/*
 * Suspends a coroutine and schedules a ResumeContinuationTask on a daemon Timer to wake it after
 * 20 milliseconds. The block returning "resumed" inside a five-second timeout shows that the task
 * resumed it. The file-wide suppression lets the test name the library-internal
 * CancellableContinuationImpl that the task takes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.home

import java.util.Timer
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timer task that wakes a waiting coroutine once its delay is over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResumeContinuationTaskTest {

    @Test
    fun timerResumesTheWaitingCoroutine() = runBlocking {
        val timer = Timer(true)
        try {
            val resumed = withTimeout(5_000) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    timer.schedule(ResumeContinuationTask(0, continuation as CancellableContinuationImpl<*>), 20)
                }
                "resumed"
            }
            assertEquals("resumed", resumed)
        } finally {
            // Cancelling in finally stops the timer's daemon thread even when the wait times out.
            timer.cancel()
        }
    }
}
