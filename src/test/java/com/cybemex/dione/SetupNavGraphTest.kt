package com.cybemex.dione

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The setup SDK's graph, built by the registrations NavGraphComposable2 makes, holds every flow's screens and shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupNavGraphTest {

    @Test
    fun theGraphBuildsAndTheSolidRedLightScreenComposes() {
        val app = RuntimeEnvironment.getApplication()
        val session = DioneSession()
        val titles = NavigationTitleHandler("welcome")
        val tracker = object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} }
        val content = object : ContentConfig {
            override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
        }
        val speedTest = speedTestViewModel(object : DioneRepository {})
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val ble = SetupViewModel(app, finder, session, HashMap(), titles, tracker, content)
        val postSetup = SetupViewModel(app, null, null, session, "", titles, tracker, null, HashMap(), null, content)
        val compass = compassViewModel(session)

        var failure: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> failure = e }
        try {
            lateinit var nav: NavHostController
            Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
                nav = rememberNavController()
                titles.navController = nav
                NavHost(nav, remember {
                    androidx.navigation.NavGraphBuilder(nav.navigatorProvider, NavRoutes.welcome.route, null).apply {
                        NavHostLambda(this, titles)
                        NavGraphBuilder.buildNavGraph(this, speedTest, ble, postSetup)
                        CompassTabsLambda(this, compass)
                        BleScreensContent(this, ble)
                        registerRoutes(postSetup)
                    }.build()
                })
            }
            assertEquals(74, nav.graph.count())

            nav.navigate(NavRoutes.solidRedLight.route)
            val looper = shadowOf(Looper.getMainLooper())
            repeat(300) { if (!looper.isIdle) looper.runOneTask() }

            assertEquals(NavRoutes.solidRedLight.route, nav.currentDestination?.route)
            assertNull(failure)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
    }
}
