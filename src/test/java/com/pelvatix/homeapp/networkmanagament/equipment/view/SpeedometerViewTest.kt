/*
 * Creates SpeedometerView instances directly and checks scale choice, clamping, the animated run
 * and reset through the view's public state. Animations run on the main looper, so the tests
 * advance Robolectric's looper by five seconds to let them finish.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.view

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The speed-test gauge: a shown result, the needle kept on the dial, and a test run to its end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpeedometerViewTest {

    private fun view() = SpeedometerView(RuntimeEnvironment.getApplication())

    @Test
    fun updateShowsAResultOnTheScaleThatFitsTheMaximum() {
        val view = view()
        // A maximum of 300 selects Scale300, and the result is then shown as completed, with the
        // progress arc at the full angle and no reading in progress.
        view.update(250f, false, 300f)
        assertEquals(SpeedometerView.SpeedTestScaleType.Scale300, view.scaleType)
        assertEquals(view.fullAngle, view.progressAngle, 0f)
        assertEquals(250f, view.currentValue, 0f)
        assertEquals(SpeedometerView.SpeedTestState.Completed, view.state)
        assertFalse(view.currentReading())
    }

    @Test
    fun theNeedleStaysOnTheDial() {
        val view = view()
        view.update(0f, false, 100f)
        // With the dial set to a maximum of 100, a speed of 500 is held at 100 and -5 at 0.
        view.setSpeed(500f)
        assertEquals(100f, view.currentValue, 0f)
        view.setSpeed(-5f)
        assertEquals(0f, view.currentValue, 0f)
    }

    @Test
    fun aTestRunEndsOnTheSpeedAndCallsBack() {
        val view = view()
        var completed = 0
        view.animateTo(120, true, true) { completed++ }
        // Advances the main looper by five seconds so the whole animation and its end callback
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The completion callback is expected to run exactly once.
        assertEquals(1, completed)
        assertEquals(120f, view.currentValue, 0f)
        assertEquals(SpeedometerView.SpeedTestState.Completed, view.speedTestState)
        view.reset()
        assertEquals(SpeedometerView.SpeedTestState.Idle, view.state)
        assertEquals(0f, view.currentValue, 0f)
        assertTrue(view.progressAngle == 0f)
    }

    @Test
    fun aClearStopsASweepThatANewerReadingReplaced() {
        val view = view()
        view.animateSpeed(100f)
        view.animateSpeed(200f)
        // The second call replaces the sweep to 100, and clear is expected to stop whichever sweep
        // is running, so nothing moves the value after it and it stays at 0.
        view.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(0f, view.currentValue, 0f)
    }
}
