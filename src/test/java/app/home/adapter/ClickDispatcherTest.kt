/*
 * Hands ClickDispatcher of kind 3 a k_2 whose m counts its calls. It then clicks once on a plain
 * view and expects exactly one call.
 */
package app.home.adapter

import android.app.Application
import android.view.View
import com.google.android.material.datepicker.k_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The shared click listener, by the kind of what it acts on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClickDispatcherTest {

    @Test
    fun datePickerClickRunsItsActionOnce() {
        var runs = 0
        val picker = object : k_2 {
            override fun m() { runs++ }
        }
        // The clicked view carries no state of its own; only the run count is checked.
        ClickDispatcher(3, picker).onClick(View(RuntimeEnvironment.getApplication()))
        assertEquals(1, runs)
    }
}
