/*
 * Drives the WPS view model through a pairing state with three seconds left and records every
 * state its live data emits. Robolectric's main looper is advanced by four seconds of fake time to
 * run the countdown. The test then checks the shown times, the final timeout, and that the timer
 * is dropped afterwards.
 */
package app.equipment.router

import android.app.Application
import android.os.Looper
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.ParentalControlRepository

/** A WPS pairing that the router already runs: the session counts its time down, then times out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WpsSessionTest {

    @Test
    fun aPairingShowsItsTimeLeftThenTimesOut() {
        val viewModel = WpsViewModel(ParentalControlRepository(0))
        val states = mutableListOf<WpsStateStore>()
        viewModel.wpsEnabledData.observeForever { states.add(it.content) }
        runBlocking { WpsStateHandlerLambda(viewModel)(WPSState.WPSParing(WPSResponseBody(timeRemaining = 3))) }
        // Idling the main looper for four seconds lets the countdown tick and finish. With 3
        // seconds left, it yields 00:03, 00:02 and 00:01 before the timeout state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("00:03", "00:02", "00:01"), states.filterIsInstance<WpsPairingInProgressState>().map { it.time })
        assertTrue(states.last() is WpsPairingTimeoutState)
        assertNull(viewModel.countDownTimer)
    }
}
