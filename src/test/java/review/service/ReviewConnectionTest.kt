/*
 * Builds ReviewConnection objects on the Robolectric application and checks two things. The first
 * is that a binder death fails each registered Completer with a RemoteException and then empties
 * the listener list. The second is that separate connections share one handler whose looper thread
 * is named after the review service class.
 */
package review.service

import android.app.Application
import android.content.Intent
import android.os.RemoteException
import org.robolectric.RuntimeEnvironment
import app.exception.Completer
import com.google.common.base.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The connection to the in-app review service: what happens to waiting callers when its process dies. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewConnectionTest {

    private fun connection() = ReviewConnection(
        RuntimeEnvironment.getApplication(), j_2("ReviewTest"), Intent(),
    )

    @Test
    fun aDeadServiceFailsEveryWaitingCallerOnce() {
        val connection = connection()
        val first = Completer<Unit>()
        val second = Completer<Unit>()
        connection.deathListeners.add(first)
        connection.deathListeners.add(second)

        // Calls the death recipient directly, as the system would when the service process dies.
        connection.deathRecipient.binderDied()

        for (waiting in listOf(first, second)) {
            val error = waiting.task.exception
            assertTrue(error is RemoteException)
            assertTrue(error!!.message!!.endsWith(" : Binder has died."))
        }
        // Because the list is empty afterwards, a later death notice cannot fail these same
        // callers a second time.
        assertTrue(connection.deathListeners.isEmpty())
    }

    @Test
    fun connectionsToOneServiceShareOneHandlerThread() {
        val handler = connection().handler
        assertSame(handler, connection().handler)
        assertEquals(
            "com.google.android.finsky.inappreviewservice.InAppReviewService",
            handler.looper.thread.name,
        )
    }
}
