package com.cybemex.dione.common

import android.app.Application
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** The setup flow's endpoints: paths from the loaded config joined to the base URL. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConfigTest {

    private val savedBase = Config.APIBaseUrl

    @After
    fun restore() {
        Config.APIBaseUrl = savedBase
    }

    @Test
    fun configuredPathsFollowTheBaseUrlAndMissingOnesFailOrFallBack() {
        Config.APIBaseUrl = "http://127.0.0.1:8080"
        Config.setConfigData(
            JsonParser.parseString(
                """{"urlConfig": {"getBleInfo": "/ble/info", "empty": ""}, "enableBleFlow": true,
                   "signalTestWaitDurationSec": "9"}"""
            ).asJsonObject
        )

        assertEquals("http://127.0.0.1:8080/ble/info", Config.getAPIUrl("getBleInfo"))
        assertThrows(RuntimeException::class.java) { Config.getAPIUrl("absent") }
        assertThrows(RuntimeException::class.java) { Config.getAPIUrl("empty") }
        // The fallback is returned as given, without the base URL.
        assertEquals("/fallback", Config.getAPIUrl("absent", "/fallback"))
        assertEquals("http://127.0.0.1:8080/ble/info", Config.getAPIUrl("getBleInfo", "/fallback"))
        assertEquals(true, Config.enableBleFlow)
        assertEquals(9, Config.signalTestWaitDurationSec)
        // A value missing from the config takes its default.
        assertEquals(59, Config.signalTestTotalDurationSec)
    }
}
