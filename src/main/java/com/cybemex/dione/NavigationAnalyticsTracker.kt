/*
 * Turns navigation and UI actions into analytics JSON events and publishes them through
 * HostAppEventBridge. onDestinationChanged stores the current route, and sendNavEvent and
 * sendUiEvent later look that route up in AppRoutes, building on buildBaseEvent's shared page
 * fields. Until a route resolves, those two methods publish nothing. The constructor also starts a
 * lifecycle collector coroutine and adds a lifecycle observer, and the two share one event
 * reference that starts at ON_START.
 */
package com.cybemex.dione

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.lanvotro.instrument.LanvoTro
import com.cybemex.dione.common.HostAppEventBridge
import com.cybemex.dione.common.Session
import com.cybemex.dione.integration.FWAEvents
import com.cybemex.dione.vds.utils.VDSEvents
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class NavigationAnalyticsTracker(context: Context,
                                 private val session: Session,
                                 lifecyleOwner: LifecycleOwner) : androidx.navigation.NavController.OnDestinationChangedListener, AnalyticsTracker {

    /**
     * Holds the last route seen by onDestinationChanged. It is empty before the first change and
     * whenever a destination has no route.
     */
    private var currentPageId = ""

    init {
        // The Ref gives the coroutine block and the observer a single shared mutable cell. The
        // collector also receives this tracker.
        val currentLifeCycleEvent = Ref.ObjectRef<Lifecycle.Event?>()
        currentLifeCycleEvent.element = Lifecycle.Event.ON_START
        lifecyleOwner.lifecycleScope.launch(block = LifecycleAnalyticsCollector(currentLifeCycleEvent, this))

        lifecyleOwner.lifecycle.addObserver(LifecycleEventTracker(currentLifeCycleEvent))
    }

    override fun sendNavEvent(jsonObject: JsonObject) {
        // The caller's properties are added after EVENT_TYPE. Because JsonObject.add replaces an
        // existing member, a key such as EVENT_TYPE or vzdl.page.name in jsonObject overwrites the
        // base value.
        val publishWithDestination = { destination: NavDestination ->
            val baseEvent = buildBaseEvent(destination)
            baseEvent.addProperty("EVENT_TYPE", "NAV_EVENT")
            jsonObject.asMap().forEach { (key, value) ->
                baseEvent.add(key, value)
            }
            HostAppEventBridge.publishAnalyticsEvent(baseEvent)
        }

        val destination = AppRoutes.findNavCommand(currentPageId)
        // When the stored route has no AppRoutes entry, the event is dropped without notice.
        if (destination != null) {
            publishWithDestination(destination)
        }
    }

    fun buildBaseEvent(destination: NavDestination): JsonObject {
        val baseEvent = JsonObject()
        baseEvent.addProperty("vzdl.page.sourceChannel", "MVA")
        baseEvent.addProperty("vzdl.page.displayChannel", "MVA")
        // This intent text also serves as contentSquarePageName when destination.label is null.
        val intent = "5G Home"
        baseEvent.addProperty("vzdl.target.engagement.intent", intent)
        // Flow and subFlow are added only when the session holds a non-empty value, and subFlow is
        // read from the "device" key.
        val flow = session.getString("flow", "")
        if (flow.isNotEmpty()) baseEvent.addProperty("vzdl.page.flow", flow)
        val subFlow = session.getString("device", "")
        if (subFlow.isNotEmpty()) baseEvent.addProperty("vzdl.page.subFlow", subFlow)
        // The page name and the page id both carry crossPlatformId.
        baseEvent.addProperty("vzdl.page.name", destination.crossPlatformId)
        baseEvent.addProperty("vzdl.page.id", destination.crossPlatformId)
        baseEvent.addProperty("contentSquarePageName", destination.label ?: intent)
        return baseEvent
    }

    fun sendUiEvent(event: VDSEvents.Event) {
        // The link name joins pageType and label with '|', so pageType "support" and label "Call"
        // give "support|Call". Three dataMap keys are renamed under vzdl, and inAppMessage is
        // prefixed with the label, so "Retry" and "X" give "Retry:X". All other keys are copied as
        // they are.
        val publishWithDestination = { destination: NavDestination ->
            val baseEvent = buildBaseEvent(destination)
            baseEvent.addProperty("EVENT_TYPE", "UI_EVENT")

            baseEvent.addProperty("vzdl.page.linkName", event.label)
            baseEvent.addProperty(
                "vzdl.page.pageTypeLinkname", destination.pageType + '|' + event.label
            )
            event.dataMap?.forEach { (key, value) ->
                when (key) {
                    "shownInAppMsg" -> baseEvent.addProperty("vzdl.events.showninappmsg", value)
                    "inAppMessage" -> baseEvent.addProperty("vzdl.Link.inAppMessage", "${event.label}:$value")
                    "errorCode" -> baseEvent.addProperty("vzdl.Link.errorCode", value)
                    else -> baseEvent.addProperty(key, value)
                }
            }
            FWAEvents.sendOnUserTapAction(destination.pageType, event.label)
            HostAppEventBridge.publishAnalyticsEvent(baseEvent)
        }
        // FWAEvents gets the tap only when a destination is found, and it gets it before the
        // analytics event is published.
        val destination = AppRoutes.findNavCommand(currentPageId)
        if (destination != null) {
            publishWithDestination(destination)
        }
    }

    override fun onDestinationChanged(
        controller: androidx.navigation.NavController,
        destination: androidx.navigation.NavDestination,
        bundle: Bundle?
    ) {
        // The route is stored before the lookup, so later UI and navigation events use it even
        // when AppRoutes has no entry for it.
        currentPageId = destination.route ?: ""
        destination.route?.let {
            // For a matching route, LanvoTro gets the new page name first, then FWAEvents gets the
            // page change, then the entry event follows. Routes that do not match only update
            // currentPageId.
            AppRoutes.findNavCommand(it)?.let { destination ->
                LanvoTro.sendNewPageNamed(destination.crossPlatformId)
                AppRoutes.findNavCommand(it)?.let { destination ->
                    val baseEvent = buildBaseEvent(destination)
                    baseEvent.addProperty("EVENT_TYPE", "NAV_EVENT") // For events sent on screen entry, set the EVENT_TYPE
                    FWAEvents.sendOnPageChange(destination.crossPlatformId)
                    // singleTop destinations still get the LanvoTro page and the FWAEvents
                    // page change, but no entry analytics event.
                    if (!destination.singleTop) {
                        HostAppEventBridge.publishAnalyticsEvent(baseEvent)
                    }
                }
            }
        }
    }
}
