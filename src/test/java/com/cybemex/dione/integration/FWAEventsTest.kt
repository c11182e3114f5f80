/*
 * Registers a listener through FWAConfig.setEventListener that records each callback, sends three
 * events through FWAEvents, and checks what was recorded and in what order. The tap callback
 * throws, yet the support event that follows is still recorded, so FWAEvents keeps the listener's
 * exception from reaching the caller. Because the listener is set on FWAConfig itself, it is
 * cleared after each test.
 */
package com.cybemex.dione.integration

import android.app.Activity
import android.app.Application
import java.util.HashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The flow's events reach the listener the host app registered, and its failures stay with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FWAEventsTest {

    @After
    fun clear() = FWAConfig.setEventListener(null)

    @Test
    fun eventsReachTheRegisteredListenerAndItsFailuresAreContained() {
        // Records the callbacks in the order they arrive.
        val seen = mutableListOf<String>()
        FWAConfig.setEventListener(object : FWAEventListener {
            override fun onPageChange(newPageId: String, userEntities: HashMap<*, *>?) {
                // If no map is passed, this records "null" after the page id.
                seen += "page $newPageId ${userEntities?.get("k")}"
            }

            override fun onUserTapAction(pageId: String, label: String, data: HashMap<*, *>?) {
                seen += "tap $pageId $label"
                // Throws after recording, so the list shows that the call arrived before it
                // failed.
                throw IllegalStateException("listener failure")
            }

            override fun onStartSupport(activity: Activity, supportPayload: HashMap<*, *>?) {
                seen += "support ${supportPayload?.get("fivegMdn")}"
            }
        })

        FWAEvents.sendOnPageChange("welcome", hashMapOf("k" to "v"))
        // The listener throws; the flow carries on.
        FWAEvents.sendOnUserTapAction("welcome", "Continue")
        // sendStartSupportEvent takes an activity, so Robolectric builds a real one.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        FWAEvents.sendStartSupportEvent(activity, hashMapOf("fivegMdn" to "555"))

        // Three entries in this order: the tap's exception did not stop the support event.
        assertEquals(listOf("page welcome v", "tap welcome Continue", "support 555"), seen)

        // With no listener the events go nowhere.
        FWAConfig.setEventListener(null)
        FWAEvents.sendOnPageChange("ignored")
        // The count stays at three, so with no listener the page change was dropped.
        assertEquals(3, seen.size)
    }
}
