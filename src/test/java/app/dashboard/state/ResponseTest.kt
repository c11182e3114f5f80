/*
 * Checks the two states of the request result type: a failure gives no value, exposes the failure
 * and its cause, throws from getOrThrow and runs only the failure callback; a value passes through
 * getOrThrow and runs only the success callback. The callbacks chain, since onSuccess returns
 * something onFailure can be called on.
 */
package app.dashboard.state

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The result type the dashboard's requests hand back: a value, or the failure the call ended in. */
class ResponseTest {

    @Test
    fun aFailureGivesNoValueAndRunsOnlyTheFailureBranch() {
        val cause = IllegalArgumentException("socket closed")
        val failure = HttpFailure("500", "Server error", "E42", "backend down", cause)
        val response = Response<String>(failure)

        assertFalse(response.isSuccess())
        assertNull(response.getOrNull())
        assertSame(failure, response.getFailure())
        // Same instance as the cause handed to HttpFailure.
        assertSame(cause, response.getThrowable())
        try {
            response.getOrThrow()
            fail("getOrThrow gave a value for a failure")
        } catch (e: IllegalStateException) {
            // The thrown message names the failure's type.
            assertTrue(e.message!!.contains("HttpFailure"))
        }
        var successRuns = 0
        var failed: ApiError? = null
        response.onSuccess { successRuns++ }.onFailure { failed = it }
        assertEquals(0, successRuns)
        assertSame(failure, failed)
    }

    @Test
    fun aValueIsPassedOnAndTheFailureBranchStaysQuiet() {
        val response = Response<String>("router-1")

        assertTrue(response.isSuccess())
        assertNull(response.getFailure())
        assertNull(response.getThrowable())
        assertEquals("router-1", response.getOrThrow())
        var seen: String? = null
        var failures = 0
        response.onSuccess { seen = it }.onFailure { failures++ }
        assertEquals("router-1", seen)
        assertEquals(0, failures)
    }
}
