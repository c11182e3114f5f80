/*
 * Builds a speed test view model whose Retrofit points at a local HttpServer, runs StartJobLambda
 * inside runBlocking and checks both the requests the server saw and the view model's
 * speedTestPollJob. Setup and teardown swap Config's base URL, the startSpeedTest path, the
 * content config and the shadow network's internet capability in the same way for every test. An
 * accepted start should leave an active poll job. A 500 should leave exactly one request and a
 * null job.
 */
package com.cybemex.dione

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The start action's job: the test is started at the stand-in, and only an accepted start begins polling. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class StartJobLambdaTest {

    private lateinit var server: HttpServer
    /**
     * The status sent with every reply; a test sets it before building the view model.
     */
    private var status = 200
    private val paths = ArrayList<String>()
    /**
     * Kept from construction so teardown can restore the base URL overwritten in setup.
     */
    private val savedBase = Config.APIBaseUrl

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            // The body is read and dropped; only the path matters in these tests.
            exchange.requestBody.readBytes()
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
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @After
    fun stop() {
        server.stop(0)
        Config.APIBaseUrl = savedBase
        DioneContentConfig.setContentConfig(null)
    }

    /**
     * Each call builds a Retrofit against the current server port, so it must run after setup has
     * started the server.
     */
    private fun viewModel(): SpeedTestViewModel {
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = FeedbackRepository(NoCache, NoContentApi, DioneSession(), RuntimeEnvironment.getApplication())
        return speedTestViewModel(repository, retrofit, hashMapOf("mdn" to "5550100"))
    }

    @Test
    fun anAcceptedStartBeginsPolling() {
        val vm = viewModel()

        runBlocking { StartJobLambda(vm, null).invoke(this) }

        // Uses first() rather than an exact list, because once polling begins more requests may
        // reach the server.
        assertEquals("/speedtest/start", paths.first())
        assertTrue(vm.speedTestPollJob!!.isActive)
        // Stops the poll so it does not keep running after the test.
        vm.cancelTest()
    }

    @Test
    fun aRefusedStartDoesNotPoll() {
        status = 500
        val vm = viewModel()

        runBlocking { StartJobLambda(vm, null).invoke(this) }

        // Exactly one path: no polling request follows a refused start.
        assertEquals(listOf("/speedtest/start"), paths)
        assertNull(vm.speedTestPollJob)
    }
}
