/*
 * Returns, when invoked in a Compose disposable-effect scope, a LifecycleCanceller for a lifecycle
 * observer that it has just added to the given owner; the canceller is built from that same owner
 * and observer. On each ON_START the static handler builds a JsonObject and sends it through the
 * view model's analytics as a navigation event, filling it from the page-detail state and the host
 * bridge's nav title.
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge
import androidx.compose.runtime.State as i3_2
import androidx.compose.runtime.DisposableEffectScope as n0_2

class PageDetailEffect2(
    lifecycleOwner: LifecycleOwner,
    viewModel: SpeedTestViewModel,
    pageDetailState: i3_2<String>,
) : (n0_2) -> LifecycleCanceller {
    private val lifecycleOwner = lifecycleOwner
    private val viewModel = viewModel
    private val pageDetailState = pageDetailState

    override fun invoke(effectScope: n0_2): LifecycleCanceller {
        val observer =
            LifecycleEventObserver { source, event ->
                handleLifecycleEvent(viewModel, pageDetailState, source, event)
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleCanceller(lifecycleOwner, observer)
    }

    companion object {

        @JvmStatic
        fun handleLifecycleEvent(
            viewModel: SpeedTestViewModel,
            pageDetailState: i3_2<String>,
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            if (event == Lifecycle.Event.ON_START) {
                val jsonObject = JsonObject()
                // An empty page detail still sends an event: for a value of "" none of the three
                // properties is added and sendNavEvent receives an empty JsonObject.
                if (pageDetailState.value.length > 0) {
                    // A null nav title is sent as an empty string.
                    val navTitle = HostAppEventBridge.navTitle.value ?: ""
                    val pageDetail = pageDetailState.value
                    jsonObject.addProperty("vzdl.page.detail", pageDetail)
                    jsonObject.addProperty("vzdl.Link.inAppMessage", navTitle)
                    jsonObject.addProperty("vzdl.Link.errorCode", "0000")
                }
                viewModel.analytics.sendNavEvent(jsonObject)
            }
        }
    }
}
