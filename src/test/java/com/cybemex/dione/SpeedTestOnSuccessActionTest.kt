/*
 * Builds a NavHostController with three Compose destinations and links it to a speed test view
 * model through a NavigationTitleHandler. It then sets the signal bar count, invokes
 * SpeedTestOnSuccessAction and reads where navigation ended. One bar is expected to land on the
 * connected page and three bars on setup completed.
 */
package com.cybemex.dione

import android.app.Application
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The "Yes" of the lights question goes on as after a good test: one bar needs the connected page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedTestOnSuccessActionTest {

    /**
     * Returns the route of the controller's current destination after the action runs, or null if
     * it has no destination; before the action that destination is the welcome start route.
     */
    private fun answerYes(bars: SignalBars): String? {
        val app = RuntimeEnvironment.getApplication()
        val nav = NavHostController(app)
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.graph = nav.createGraph(startDestination = NavRoutes.welcome.route) {
            composable(NavRoutes.welcome.route) {}
            composable(NavRoutes.speedTestConnected.route) {}
            composable(NavRoutes.setupCompleted.route) {}
        }
        val handler = NavigationTitleHandler("speedTest")
        handler.navController = nav
        // The Retrofit instance only has to build; Retrofit rejects a base URL that does not end
        // in a slash.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val repository = object : DioneRepository {}
        val vm = speedTestViewModel(repository, retrofit, titleHandler = handler)
        vm.signalBars.value = bars

        SpeedTestOnSuccessAction(vm)()
        // Draining the main looper runs anything the action posted there, so the destination read
        // next is the settled one.
        shadowOf(Looper.getMainLooper()).idle()

        return nav.currentDestination?.route
    }

    @Test
    fun oneBarGoesToTheConnectedPage() {
        assertEquals(NavRoutes.speedTestConnected.route, answerYes(SignalBars.ONE_BAR))
    }

    @Test
    fun moreBarsFinishSetup() {
        assertEquals(NavRoutes.setupCompleted.route, answerYes(SignalBars.THREE_BARS))
    }
}
