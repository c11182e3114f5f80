package com.cybemex.dione

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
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

/** Running the speed test again from the model's extra parameters: a started test is then polled. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LoadExtraParamsCoroutineTest {

    private lateinit var server: HttpServer
    private val bodies = ArrayList<String>()
    private val savedBase = Config.APIBaseUrl

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            bodies += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = """{"ResponseInfo":{"code":"00"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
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

    @Test
    fun aStartedTestIsPolled(): Unit = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build()
        val repository = FeedbackRepository(NoCache, NoContentApi, DioneSession(), app)
        val vm = SpeedTestViewModel(
            app,
            NewInstallSource(repository, retrofit.create(NewInstallApi::class.java)),
            DataRepository(repository, retrofit.create(FwaBCDataApi::class.java)),
            DioneSession(),
            NavigationTitleHandler("speedTest"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            },
            hashMapOf("mdn" to "5550100"),
            repository
        )

        LoadExtraParamsCoroutine(vm).run()

        assertTrue(bodies.first().contains("\"mdn\":\"5550100\""))
        assertNotNull(vm.speedTestPollJob)
        vm.cancelTest()
    }
}
