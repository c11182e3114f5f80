/*
 * Starts a JDK HttpServer on a loopback port before each test. The server stores each request body
 * in lastBody and answers with whatever JSON sits in reply. poll() builds a Gson Retrofit
 * NewInstallApi against that server, posts an mdn in RequestParams, and passes the response body
 * to PollSpeedTestMapper. Every state the mapper emits is collected into a list. Each test sets
 * reply before calling poll, because the handler reads the field at request time.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.newInstall.data.model.PollSpeedTestDto
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The speed-test poll: a POST through NewInstallApi to a local stand-in, mapped to a screen state. */
class PollSpeedTestJobTest {

    private lateinit var server: HttpServer
    private var reply = ""
    private var lastBody = ""

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; api() and poll() read it back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            lastBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length must match the bytes written next, or the response is cut short
            // or never finishes.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun api(): NewInstallApi {
        val base = "http://127.0.0.1:${server.address.port}/"
        return Retrofit.Builder().baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(NewInstallApi::class.java)
    }

    /**
     * runBlocking makes the suspend call finish before the list is returned. Any exception from
     * the call or the mapper comes out of poll(), which pollWithoutDataFails relies on.
     */
    private fun poll(): List<ScreenState?> = runBlocking {
        val url = "http://127.0.0.1:${server.address.port}/pollSpeedTest"
        val response = api().pollSpeedTest(url, RequestParams(hashMapOf<String, Any>("mdn" to "1")))
        val emitted = mutableListOf<ScreenState?>()
        // The mapper writes into the list through a FlowCollector lambda, so the emitted states
        // can be checked without a flow.
        PollSpeedTestMapper(FlowCollector { emitted.add(it) })(response.body())
        emitted
    }

    @Test
    fun pollResultReachesTheScreenAsContent() {
        reply = """{"ResponseInfo":{"code":"00"},"data":{"testResponse":"done",""" +
            """"downloadSpeedMbps":"300.5","uploadSpeedMbps":"20","latencyMs":"31"}}"""

        val emitted = poll()

        // The posted JSON wraps the parameters under a "RequestParams" key.
        assertTrue(lastBody.contains("\"RequestParams\""))
        val dto = (emitted.single() as ContentState<*>).data as PollSpeedTestDto
        assertEquals("300.5", dto.downloadSpeedMbps)
        assertEquals("31", dto.latencyMs)
        // The reply carries no testProgress, so the DTO holds 0 for it.
        assertEquals(0, dto.testProgress)
    }

    @Test(expected = RequestFailedException::class)
    fun pollWithoutDataFails() {
        // With no data object in the reply, the mapper is expected to throw
        // RequestFailedException.
        reply = """{"ResponseInfo":{"code":"500"}}"""
        poll()
    }
}
