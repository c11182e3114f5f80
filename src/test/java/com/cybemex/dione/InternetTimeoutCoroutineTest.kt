/*
 * Checks InternetTimeoutCoroutine on a SpeedTestViewModel whose collaborators are null-answering
 * proxies. After the timeout, a lastStatus of null or error adds one to the no-signal count and
 * writes an ordinal message. Any other status, such as pending, leaves the count at 0 and the
 * message empty.
 */
package com.cybemex.dione

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.cybemex.dione.common.Session
import com.cybemex.dione.common.data.ContentConfig
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.cybemex.dione.common.Config as DioneConfig

/** The enable-internet timeout: what it counts and records from the last signal status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InternetTimeoutCoroutineTest {

    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * Rebuilt before each test, so noSignalCount starts at 0 in both.
     */
    private lateinit var viewModel: SpeedTestViewModel

    @Before
    fun setUp() {
        // A zero total duration lets the timeout fire at once.
        DioneConfig.setConfigData(JsonObject().apply { addProperty("enableInternetTotalDurationSec", "0") })
        // One repository proxy is shared by NewInstallSource, DataRepository and the view model
        // itself.
        val repository = none<DioneRepository>()
        viewModel = SpeedTestViewModel(
            RuntimeEnvironment.getApplication(),
            NewInstallSource(repository, none()),
            DataRepository(repository, none()),
            none<Session>(),
            NavigationTitleHandler("start"),
            none(),
            none<ContentConfig>(),
            hashMapOf(),
            repository
        )
    }

    @Test
    fun noSignalIsCountedAndTheSecondTimeoutIsRecordedAsSuch() = runBlocking {
        viewModel.lastStatus = null
        // Worked example: the count goes from 0 to 1 and the message names the 1st instance.
        InternetTimeoutCoroutine(viewModel).run()
        assertEquals(1, viewModel.noSignalCount.value)
        assertEquals("no signal : 1st inst", viewModel.statusMessage.value)

        viewModel.lastStatus = "error"
        // The count keeps rising on the same view model, so the second run is recorded as the 2nd
        // instance.
        InternetTimeoutCoroutine(viewModel).run()
        assertEquals(2, viewModel.noSignalCount.value)
        assertEquals("no signal : 2nd inst", viewModel.statusMessage.value)
    }

    @Test
    fun aStatusOtherThanErrorIsNotCountedAsNoSignal() = runBlocking {
        viewModel.lastStatus = "pending"
        InternetTimeoutCoroutine(viewModel).run()
        assertEquals(0, viewModel.noSignalCount.value)
        assertEquals("", viewModel.statusMessage.value)
    }
}
