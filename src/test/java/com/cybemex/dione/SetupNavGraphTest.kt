/*
 * Composes the setup graph in a Robolectric ComponentActivity, with every registration call
 * NavGraphComposable2 makes, then navigates and drives view models, pumping the main looper with
 * idle(). Errors that reach the thread's uncaught handler are stored in failure, which most tests
 * check is still null. onLocalServer points the SDK at a local HTTP server for network tests; it
 * restores the base URL and clears the content config in finally. The original uncaught handler is
 * put back after each test.
 */
package com.cybemex.dione

import android.app.Application
import android.bluetooth.BluetoothManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.cybemex.dione.blegatt.data.model.GetBleInfoDto
import com.cybemex.dione.common.Config as DioneConfig
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The setup SDK's graph, built by the registrations NavGraphComposable2 makes, holds every flow's screens and shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupNavGraphTest {

    private val app = RuntimeEnvironment.getApplication()
    private val session = DioneSession()
    private val titles = NavigationTitleHandler("welcome")
    private val tracker = object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} }
    private val content = object : ContentConfig {
        override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
    }
    /**
     * Written by the handler that show installs; it stays null unless a crash reaches that
     * handler.
     */
    private var failure: Throwable? = null
    /**
     * Captured at construction, so restoreHandler can put back the handler that was in place
     * before show replaced it.
     */
    private val handler = Thread.currentThread().uncaughtExceptionHandler

    @After
    fun restoreHandler() {
        Thread.currentThread().uncaughtExceptionHandler = handler
    }

    /** Shows the graph in an activity, as NavGraphComposable2 builds it, starting at the welcome route. */
    private fun postSetupViewModel() = SetupViewModel(app, null, null, session, "", titles, tracker, null, HashMap(), null, content)

    /**
     * Builds a compass view model on the shared session, starts the graph at the welcome route,
     * and pumps the looper once so the first screen is composed before nav is returned.
     */
    private fun show(speedTest: SpeedTestViewModel, ble: SetupViewModel, postSetup: SetupViewModel = postSetupViewModel()): NavHostController {
        val compass = compassViewModel(session)
        // From this point, errors that reach the test thread's uncaught handler are kept for the
        // assertions instead of stopping the run.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> failure = e }
        // Assigned inside the composition. The idle() call below runs that composition before nav
        // is read.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The titles handler gets this controller and the activity, so view models that
            // navigate through titles move this graph.
            titles.navController = nav
            titles.navHostState = activity
            // remember builds the graph once; without it, each recomposition would hand NavHost a
            // new graph.
            NavHost(nav, remember {
                androidx.navigation.NavGraphBuilder(nav.navigatorProvider, NavRoutes.welcome.route, null).apply {
                    // The registrations run in this order on one builder, and together they make
                    // the 74 destinations counted below.
                    NavHostLambda(this, titles)
                    NavGraphBuilder.buildNavGraph(this, speedTest, ble, postSetup)
                    CompassTabsLambda(this, compass)
                    BleScreensContent(this, ble)
                    registerRoutes(postSetup)
                }.build()
            })
        }
        idle()
        return nav
    }

    /**
     * Runs passes of up to 300 main-looper tasks each and stops early once until() is true.
     * Between passes it sleeps 10 ms so server and coroutine threads can post results. do-while
     * guarantees at least one pass; with the defaults it keeps pumping for about 500 ms.
     */
    private fun idle(millis: Long = 500, until: () -> Boolean = { false }) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        do {
            // Tasks posted while a pass is running are picked up in that same pass, up to its
            // 300-task cap.
            repeat(300) { if (!looper.isIdle) looper.runOneTask() }
            if (until()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * A different SetupViewModel constructor, used for the Bluetooth pairing screens with the
     * given device finder.
     */
    private fun pairingViewModel(finder: BleDeviceFinder) = SetupViewModel(app, finder, session, HashMap(), titles, tracker, content)

    @Test
    fun theGraphBuildsAndTheSolidRedLightScreenComposes() {
        // A finder whose scan returns Unit at once, so no Bluetooth work takes place.
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val nav = show(speedTestViewModel(FeedbackRepository(NoCache, NoContentApi, session, app)), pairingViewModel(finder))
        // Any route added to or removed from the registrations changes this count.
        assertEquals(74, nav.graph.count())

        nav.navigate(NavRoutes.solidRedLight.route)
        idle()

        assertEquals(NavRoutes.solidRedLight.route, nav.currentDestination?.route)
        assertNull(failure)
    }

    @Test
    fun closeGoesBackAndARouteWithoutAScreenOpensTheErrorPage() {
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val speedTest = speedTestViewModel(FeedbackRepository(NoCache, NoContentApi, session, app), titleHandler = titles)
        val nav = show(speedTest, pairingViewModel(finder))
        nav.navigate(NavRoutes.solidRedLight.route)
        idle()

        // Expected to go back to the welcome route through the titles handler, which is why
        // speedTest was built with titles.
        speedTest.navigateHome()
        // Waits up to 3 s but returns as soon as the welcome route is current.
        idle(3000, until = { nav.currentDestination?.route == NavRoutes.welcome.route })
        assertEquals(NavRoutes.welcome.route, nav.currentDestination?.route)

        // speedTestConnected with AntennaDataAction has no screen in the graph, so navigation
        // lands on the error route.
        speedTest.navigate(NavRoutes.speedTestConnected, AntennaDataAction)
        idle(3000, until = { nav.currentDestination?.route == NavigationScreens.navRouteError.route })
        assertEquals(NavigationScreens.navRouteError.route, nav.currentDestination?.route)
    }

    @Test
    fun continueOnTheSurveysThanksPageEndsOnTheCompletedPage() {
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val postSetup = postSetupViewModel()
        val nav = show(speedTestViewModel(FeedbackRepository(NoCache, NoContentApi, session, app)), pairingViewModel(finder), postSetup)
        // Opens the surveys thanks page directly, without going through the survey.
        nav.navigate(SetupScreens.postSetupSurveySubmitted.route)
        idle()

        // The thanks page's Continue button
        RepositionActionLambda(postSetup)()
        // The lambda acts on postSetup, the same view model the graph was built with, so it moves
        // this controller.
        idle()

        assertEquals(NavRoutes.setupCompleted.route, nav.currentDestination?.route)
        assertNull(failure)
    }

    /**
     * With the BLE flow enabled, /ble/info answers with pin "1234" and every other path gets an
     * empty success.
     */
    @Test
    fun theWelcomeScreenStartsTheSessionAndAsksForTheGatewaysBluetoothInfo() = onLocalServer(
        """{"urlConfig": {"initSession": "/init/session", "getBleInfo": "/ble/info", "fwaBCData": "/fwa/bc"}, "enableBleFlow": true}""",
        { path -> if (path == "/ble/info") """{"ResponseInfo":{"errorCode":"00"},"data":{"pin":"1234"}}""" else """{"ResponseInfo":{"errorCode":"00"},"data":{}}""" }
    ) { retrofit, paths ->
        val repository = FeedbackRepository(NoCache, NoContentApi, session, app)
        // fivegMdn is passed as an extra parameter.
        val speedTest = speedTestViewModel(repository, retrofit, hashMapOf("fivegMdn" to "5550100"), titles)
        // Robolectric supplies the Bluetooth adapter, so the scanner can be built without
        // hardware.
        val adapter = (app.getSystemService(BluetoothManager::class.java)!!).adapter
        // The scanner fetches BLE info through the local server's Retrofit, which is how /ble/info
        // ends up in paths.
        val ble = pairingViewModel(BleScanner(adapter, repository, retrofit.create(BleInfoApi::class.java)))

        show(speedTest, ble)
        // Returns once both the session and the BLE info requests have succeeded, or after 3 s.
        idle(3000, until = { speedTest.sessionState.value is SuccessResult && ble.scanResults.value is SuccessResult })

        // The message shows every path asked for if one is missing.
        assertTrue(paths.toString(), paths.containsAll(listOf("/init/session", "/ble/info")))
        assertTrue(speedTest.sessionState.value is SuccessResult)
        assertEquals("1234", ((ble.scanResults.value as SuccessResult).response as GetBleInfoDto).pin)
        assertNull(failure)
    }

    @Test
    fun theTestingPagesStartSendsTheSpeedTestRequest() = onLocalServer(
        """{"urlConfig": {"startSpeedTest": "/speedtest/start"}}""", { null }
    ) { retrofit, paths ->
        val speedTest = speedTestViewModel(FeedbackRepository(NoCache, NoContentApi, session, app), retrofit, titleHandler = titles)
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val nav = show(speedTest, pairingViewModel(finder))

        nav.navigate(NavRoutes.speedTestRun.route)
        idle(3000, until = { "/speedtest/start" in paths })

        // Exactly one request: opening the page sends the start call and nothing else.
        assertEquals(listOf("/speedtest/start"), paths.toList())
        assertNull(failure)
    }

    @Test
    fun getSupportOnTheWeakSignalPageOpensTheSupportPage() {
        val finder = object : BleDeviceFinder { override suspend fun startScan(deviceName: String): Any = Unit }
        val speedTest = speedTestViewModel(FeedbackRepository(NoCache, NoContentApi, session, app), titleHandler = titles)
        val nav = show(speedTest, pairingViewModel(finder))
        nav.navigate(NavRoutes.titanWeakSignal.route)
        idle()

        // Clicks through the screen's semantics, as a user tap would.
        click(nav, "Get support")
        idle(3000, until = { nav.currentDestination?.route == NavRoutes.getSupport.route })

        assertEquals(NavRoutes.getSupport.route, nav.currentDestination?.route)
        assertNull(failure)
    }

    /** Runs the click action of the element whose text is [text], once it is shown. */
    private fun click(nav: NavHostController, text: String) {
        // Depth-first search of the view tree for the first ViewRootForTest, which is the Compose
        // host view.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Depth-first search of the semantics tree for a node that has any Text entry equal to
        // text.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull { find(it) }
        // The cast holds because the controller was remembered inside the activity's setContent.
        val owner = root((nav.context as android.app.Activity).window.decorView)!!.semanticsOwner
        // Waits up to 3 s for the element to appear. If it never does, the !! on the next line
        // throws.
        idle(3000, until = { find(owner.rootSemanticsNode) != null })
        // Runs the node's OnClick action directly, with no touch event.
        find(owner.rootSemanticsNode)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Runs [test] with the SDK's base URL on a local server that answers each path with [reply]'s
     * JSON (500 where it gives none), the SDK's [config], its content loaded and the network up;
     * [test] gets a client for the server and the paths asked so far.
     */
    private fun onLocalServer(config: String, reply: (String) -> String?, test: (Retrofit, List<String>) -> Unit) {
        // Server handler threads add to this list while the test thread reads it, so access is
        // synchronized.
        val paths = java.util.Collections.synchronizedList(ArrayList<String>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path is recorded before the reply is chosen, including paths that get a 500.
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            // The request body is read and thrown away before replying.
            exchange.requestBody.readBytes()
            val bytes = reply(exchange.requestURI.path)?.toByteArray()
            if (bytes == null) {
                // A length of -1 sends the 500 with no body.
                exchange.sendResponseHeaders(500, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        val savedBase = DioneConfig.APIBaseUrl
        try {
            // The SDK base URL has no trailing slash, while the Retrofit base URL below does,
            // since Retrofit requires one.
            DioneConfig.APIBaseUrl = "http://127.0.0.1:${server.address.port}"
            DioneConfig.setConfigData(JsonParser.parseString(config).asJsonObject)
            // Content config is set so screens see it as loaded; finally sets it back to null.
            DioneContentConfig.setContentConfig(ContentConfigResponseData("1"))
            val manager = app.getSystemService(ConnectivityManager::class.java)!!
            // The active network is given the internet capability, so code that checks
            // connectivity sees the device as online.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            test(Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create()).build(), paths)
        } finally {
            server.stop(0)
            DioneConfig.APIBaseUrl = savedBase
            DioneContentConfig.setContentConfig(null)
        }
    }
}
