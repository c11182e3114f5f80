/*
 * Tracks page views for a disposable effect. createEffect attaches a LifecycleEventObserver to the
 * owner's lifecycle and returns a LifecycleObserverHandleH holding that owner and observer, and
 * invoke only calls createEffect. Every lifecycle event goes to trackPageOnStart, which acts only
 * on ON_START and then sends one nav event through the view model's analytics.
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge
import androidx.compose.runtime.State as i3_2
import androidx.compose.runtime.DisposableEffectScope as n0_2
import androidx.lifecycle.LifecycleEventObserver

class PageDetailEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SpeedTestViewModel,
    val pageDetail: i3_2<String>,
) : (n0_2) -> LifecycleObserverHandleH {

    fun createEffect(scope: n0_2): LifecycleObserverHandleH {
        // The observer's source is passed as the lifecycleOwner argument, and pageDetail is read
        // when each event fires, so the latest value is used.
        val observer = LifecycleEventObserver { source, event -> trackPageOnStart(viewModel, pageDetail, source, event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverHandleH(lifecycleOwner, observer)
    }

    override fun invoke(scope: n0_2): LifecycleObserverHandleH = createEffect(scope)

    companion object {
        // Sends the page analytics payload once the lifecycle reaches ON_START.
        @JvmStatic
        fun trackPageOnStart(
            viewModel: SpeedTestViewModel,
            pageDetail: i3_2<String>,
            lifecycleOwner: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            if (event == Lifecycle.Event.ON_START) {
                val payload = JsonObject()
                // An empty page detail still sends an event, with an empty JsonObject; otherwise
                // three properties are added, and a null nav title becomes an empty string.
                if (pageDetail.value.length > 0) {
                    val navTitle = HostAppEventBridge.navTitle.value ?: ""
                    payload.addProperty("vzdl.page.detail", pageDetail.value)
                    payload.addProperty("vzdl.Link.inAppMessage", navTitle)
                    payload.addProperty("vzdl.Link.errorCode", "0000")
                }
                viewModel.analytics.sendNavEvent(payload)
            }
        }
    }
}
