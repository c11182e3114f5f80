/*
 * Tests the network-details update through two entry points: UpdateNetworkDetailsAction collected
 * from a flow, and SaveDeviceCoroutine run on a SetupViewModel. Both send to a local HttpServer. A
 * HashMap-backed UserDataCacheDao is shared by the dependencies and the repository. Setup seeds it
 * with a getNetworkDetails row so tests can see whether an update removes it. Setup also points
 * Config at the server with an updateNetworkDetails path, sets a content config and marks the
 * network internet-capable, and teardown stops the server and restores the globals. Every request
 * path and body is recorded for the assertions.
 */
package com.cybemex.dione

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cybemex.dione.common.Config
import com.cybemex.dione.common.DioneSession
import com.cybemex.dione.common.data.DioneContentConfig
import com.cybemex.dione.common.data.ContentConfig
import com.cybemex.dione.common.data.UserDataCacheDao
import com.cybemex.dione.common.data.UserDataCacheEntity
import com.cybemex.dione.common.data.model.ContentConfigResponseData
import com.cybemex.dione.fwahome.data.model.NetworkDetailsResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/** Saving a new Wi-Fi name and password: the update request, the cached details it replaces, and the saved pair the setup screen shows. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class UpdateNetworkDetailsActionTest {

    /**
     * Rows are keyed by cacheKey, and nothing ever expires, so a saved row is returned until it is
     * deleted or purged.
     */
    private class MemoryCache : UserDataCacheDao {
        val rows = HashMap<String, UserDataCacheEntity>()
        override suspend fun save(userData: UserDataCacheEntity) { rows[userData.cacheKey] = userData }
        override suspend fun deleteCache(cacheKey: String) { rows.remove(cacheKey) }
        override suspend fun purge() = rows.clear()
        override suspend fun getCache(cacheKey: String): UserDataCacheEntity? = rows[cacheKey]
        override suspend fun hasExpired(cacheKey: String, currentEpochMS: Long): Boolean = false
    }

    private lateinit var server: HttpServer
    private val paths = ArrayList<String>()
    private val bodies = ArrayList<String>()
    private val savedBase = Config.APIBaseUrl
    private val cache = MemoryCache()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths += exchange.requestURI.path
            bodies += exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Every request gets a 200 with the same body; there is no status switch here, so only
            // the offline case leads to an error.
            val bytes = """{"ResponseInfo":{"errorCode":"00"}}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Config.APIBaseUrl = "http://127.0.0.1:${server.address.port}"
        Config.setConfigData(JsonParser.parseString("""{"urlConfig": {"updateNetworkDetails": "/network/update"}}""").asJsonObject)
        DioneContentConfig.setContentConfig(ContentConfigResponseData("1"))
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // The seeded row's contents are never read; only whether a row is present under this key
        // is asserted.
        cache.rows["getNetworkDetails"] = UserDataCacheEntity("getNetworkDetails", "", 0L, 600L, JsonObject())
    }

    @After
    fun stop() {
        server.stop(0)
        Config.APIBaseUrl = savedBase
        DioneContentConfig.setContentConfig(null)
    }

    /**
     * The same cache instance goes to both the dependencies and the repository, so a deletion
     * through either shows up in rows.
     */
    private fun dependencies(): DioneDependencies {
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(NewInstallService::class.java)
        return DioneDependencies(cache, FeedbackRepository(cache, NoContentApi, DioneSession(), app), api)
    }

    private fun update(): List<Any?> = runBlocking {
        val dependencies = dependencies()
        // The SSID and password passed here are the values the first test looks for in the posted
        // body.
        flow<Any?> { UpdateNetworkDetailsAction(dependencies, "5550100", "path1", "HomeNet", "secret")(this) }.toList()
    }

    @Test
    fun theNewNameAndPasswordArePostedAndTheCachedDetailsForgotten() {
        val states = update()

        assertEquals(listOf("/network/update"), paths)
        assertTrue(bodies.single().contains("\"ssid\":\"HomeNet\""))
        assertTrue(bodies.single().contains("\"key\":\"secret\""))
        assertNull(cache.rows["getNetworkDetails"])
        // IdleState is emitted first, and the last state carries the outcome of the update.
        assertEquals(IdleState, states.first())
        assertTrue(states.last() is SuccessResult)
    }

    @Test
    fun withoutANetworkNothingIsSentAndTheCachedDetailsStay() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With both of these cleared, the assertions below expect no request and an ErrorState,
        // even though setup added the internet capability.
        shadowOf(manager).setDefaultNetworkActive(false)
        shadowOf(manager).setActiveNetworkInfo(null)

        val states = update()

        assertTrue(paths.isEmpty())
        assertNotNull(cache.rows["getNetworkDetails"])
        assertEquals(IdleState, states.first())
        assertTrue(states.last() is ErrorState)
    }

    @Test
    fun savingFromTheSetupScreenSendsItsMdnAndPathAndShowsTheSavedPair() = runBlocking {
        val session = DioneSession()
        // The mdn passed here is the value the body assertion expects, and pathId is set after
        // construction rather than through the constructor.
        val viewModel = SetupViewModel(
            app, dependencies(), null, session, "5550100", NavigationTitleHandler("customize"),
            object : AnalyticsTracker { override fun sendNavEvent(jsonObject: JsonObject) {} },
            null, HashMap(), null,
            object : ContentConfig {
                override fun getContentConfig(pageId: String, filterProps: Map<String, String>) = mapOf<String, String>()
            }
        )
        viewModel.pathId = "path1"

        // Called inside runBlocking, and the assertions that follow expect the post to have
        // completed by the time it returns.
        SaveDeviceCoroutine(viewModel, "HomeNet", "secret").invoke()

        assertTrue(bodies.single().contains("\"mdn\":\"5550100\""))
        assertTrue(bodies.single().contains("\"pathID\":\"path1\""))
        // The state is expected to hold a NetworkDetailsResponse built from the saved SSID and
        // password, and ssidState is expected to show the new name as well.
        val saved = (viewModel.networkDetailsState.value as SuccessResult).response as NetworkDetailsResponse
        assertEquals("HomeNet", saved.networkDetailsData?.ssid)
        assertEquals("secret", saved.networkDetailsData?.key)
        assertEquals("HomeNet", viewModel.ssidState.value)
    }
}
