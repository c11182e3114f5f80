/*
 * Runs SpeedTestStarter against a local HttpServer on a free port and collects what it emits into
 * a list. Setup points Config's base URL and its startSpeedTest path at that server, sets a
 * content config and gives the shadow connectivity manager an internet-capable active network.
 * Teardown stops the server and restores both globals. The handler records every request's path
 * and body and replies with the status field, so a test picks success or failure by setting that
 * field before calling startTest.
 */
package com.cybemex.dione

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.cybemex.dione.common.data.model.NoDataResponse
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Starting the speed test: one POST to the local stand-in, its answer shown as a screen state. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class SpeedTestStartJobTest {

    private lateinit var server: HttpServer
    /**
     * The HTTP status the handler replies with; a test changes it before startTest to get a
     * refused start.
     */
    private var status = 200
    private val bodies = ArrayList<String>()
    private val paths = ArrayList<String>()
    /**
     * Captured when the test instance is built, so teardown can put back the base URL that setup
     * overwrites.
     */
    private val savedBase = Config.APIBaseUrl

    @Before
    fun start() {
        // Port 0 lets the system choose a free port; the URLs below read it back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            bodies += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"ResponseInfo":{"code":"00"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.APIBaseUrl = "http://127.0.0.1:${server.address.port}"
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"startSpeedTest": "/speedtest/start"}}""").asJsonObject)
        DioneContentConfig.setContentConfig(ContentConfigResponseData("1"))
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Marks the shadow's active network as internet-capable, so the code under test finds the
        // device online.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun stop() {
        server.stop(0)
        Config.APIBaseUrl = savedBase
        DioneContentConfig.setContentConfig(null)
    }

    private fun startTest(): List<Any?> = runBlocking {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NewInstallApi::class.java)
        val source = NewInstallSource(FeedbackRepository(NoCache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication()), api)
        // The flow builder hands SpeedTestStarter the collector to emit into, and toList gathers
        // every emitted state until the block returns.
        flow<Any?> { SpeedTestStarter(source, hashMapOf("mdn" to "5550100"))(this) }.toList()
    }

    @Test
    fun theStartIsPostedAndItsAnswerShownAsContent() {
        val states = startTest()

        assertEquals(listOf("/speedtest/start"), paths)
        assertTrue(bodies.single().contains("\"mdn\":\"5550100\""))
        assertTrue((states.single() as ContentState<*>).data is NoDataResponse)
    }

    @Test
    fun aRefusedStartEndsInAnErrorState() {
        status = 500

        val states = startTest()

        assertTrue((states.single() as ErrorState).exception is RequestFailedException)
    }
}
