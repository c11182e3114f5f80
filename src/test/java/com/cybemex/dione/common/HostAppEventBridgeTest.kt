/*
 * Subscribes to HostAppEventBridge.requestFlow, calls executeAction, and checks the JsonObject the
 * flow gives out. The subscriber must already be waiting on first() when executeAction runs, which
 * is why it is started undispatched. The action's fields appear as JSON members, and extraParams
 * becomes a nested object.
 */
package com.cybemex.dione.common

import android.app.Application
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** Requests for the host app leave the flow as one JSON action each, on the request flow. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class HostAppEventBridgeTest {

    @Test
    fun anActionIsPublishedAsJsonOnTheRequestFlow() = runBlocking {
        // UNDISPATCHED runs the block on this thread up to its first suspension inside first().
        // Inside runBlocking, a normal start would only queue the block, and it would first run at
        // await, after the action had already been sent.
        val received = async(start = CoroutineStart.UNDISPATCHED) {
            // Fails the test after five seconds, instead of hanging, if nothing is published.
            withTimeout(5_000) { HostAppEventBridge.requestFlow.first() }
        }

        HostAppEventBridge.executeAction(
            actionType = "openPage",
            appContext = "mobileFirstSS",
            extraParams = hashMapOf("fivegMdn" to "555", "none" to null),
            pageType = "supportPage",
            presentationStyle = "push",
            requestUrl = null,
            title = "Support"
        )

        // Returns the first object published after the subscription.
        val action: JsonObject = received.await()
        assertEquals("openPage", action["actionType"].asString)
        assertEquals("supportPage", action["pageType"].asString)
        assertEquals("Support", action["title"].asString)
        assertEquals("555", action.getAsJsonObject("extraParams")["fivegMdn"].asString)
        // Gson leaves null values out.
        assertFalse(action.has("requestUrl"))
    }
}
