package com.pelvatix.homeapp.networkmanagament.equipment.viewmodel

import android.app.Application
import app.equipment.router.WpsDisabledResult
import app.equipment.router.WpsEnabledState
import app.equipment.router.WpsUnknownErrorState
import com.pelvatix.vz_crsp_sdk_lib.model.WPSResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a router's WPS response maps to the state the WPS screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WPSStateTest {

    @Test
    fun noBodyIsAnUnknownError() {
        val state = WPSState.fromResponseBody(null)
        assertTrue(state is WpsUnknownErrorState)
        assertEquals("-1", (state as WpsUnknownErrorState).failure.code)
        assertEquals("WPSUnknownError", state.name)
    }

    @Test
    fun onlyAnExplicitFalseIsDisabled() {
        assertTrue(WPSState.fromResponseBody(WPSResponseBody(enabled = false)) is WpsDisabledResult)
        // A missing flag falls through to the enabled state.
        assertTrue(WPSState.fromResponseBody(WPSResponseBody(enabled = null)) is WpsEnabledState)
    }

    @Test
    fun aFinishedPairingThisAppDidNotStartShowsAsEnabled() {
        // Nothing saved: success and failure are not reported, the router just shows as enabled.
        for (last in listOf(WpsRouterStates.SUCCESS.value, WpsRouterStates.FAILED.value)) {
            val body = WPSResponseBody(
                enabled = true, trigger = false,
                status = WpsRouterStates.INACTIVE.value, lastStatus = last,
            )
            val state = WPSState.fromResponseBody(body)
            assertTrue(state is WpsEnabledState)
            assertEquals("WPSEnabled", state.name)
        }
    }
}
