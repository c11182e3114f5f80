/*
 * Sends a navigation analytics event each time the lifecycle owner reaches ON_START. Run as a
 * disposable-effect body, it registers an observer on the owner's lifecycle and returns a
 * LifecycleObserverHandle built from that same owner and observer. The observer passes every event
 * to LifecycleObserverEffect.onStateChanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge

class LifecycleObserverEffect2(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel
) : Function1<DisposableEffectScope, LifecycleObserverHandle> {

    override fun invoke(scope: DisposableEffectScope): LifecycleObserverHandle {
        val observer = LifecycleEventObserver { source, event ->
            LifecycleObserverEffect.onStateChanged(viewModel, source, event)
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverHandle(lifecycleOwner, observer)
    }

    object LifecycleObserverEffect {
        fun onStateChanged(
            viewModel: SpeedTestViewModel,
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_START) {
                (viewModel.analytics as NavigationAnalyticsTracker)
                    .sendNavEvent(JsonObject().apply {
                        // The page detail is read from HostAppEventBridge.navTitle when the event
                        // fires; a null title is stored as a JSON null.
                        addProperty(
                            "vzdl.page.detail",
                            HostAppEventBridge.navTitle.value as String?
                        )
                    })
            }
        }
    }
}
