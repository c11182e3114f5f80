/*
 * Checks that ResetActionLambda removes only the saved antenna from the session and leaves other
 * keys, such as the MDN, in place.
 */
package com.cybemex.dione

import android.app.Application
import com.cybemex.dione.common.DioneSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Skipping the compass video starts the flow afresh: the antenna chosen before is forgotten. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompassVideoSkipTest {

    @Test
    fun skippingForgetsTheStoredAntenna() {
        val session = DioneSession()
        session.saveData("antenna", "A")
        session.saveData("mdn", "5550100")
        val vm = compassViewModel(session)

        // The lambda is built on the view model and invoked with no arguments, so it reaches the
        // session through the one given to compassViewModel.
        ResetActionLambda(vm)()

        assertNull(session.getData("antenna"))
        assertEquals("5550100", session.getData("mdn"))
    }
}
