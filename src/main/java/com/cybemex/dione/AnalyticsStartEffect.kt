/*
 * Reports an analytics nav event each time the observed lifecycle reaches ON_START while the
 * effect is active. The effect registers a lifecycle observer and hands it, with its owner, to the
 * returned disposable result. The companion handler builds the event payload from the shared nav
 * title.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge

/**
 * Observes [lifecycleOwner] and, on every ON_START, reports the current nav title
 * to the analytics of [viewModel].
 */
internal class AnalyticsStartEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            handleLifecycleEvent(viewModel, event)
        }
        // The observer stays registered until the returned result is disposed.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose calls dispose on this result when the effect leaves the composition; it receives
        // the owner and observer.
        return LifecycleObserverHandleC(lifecycleOwner, observer)
    }

    companion object {
        internal fun handleLifecycleEvent(
            viewModel: SpeedTestViewModel,
            event: Lifecycle.Event,
        ) {
            // Every other lifecycle event is ignored.
            if (event == Lifecycle.Event.ON_START) {
                // A null title is sent as an empty string, so the property is present in each
                // event.
                val navTitle = HostAppEventBridge.navTitle.value ?: ""
                viewModel.analytics.sendNavEvent(
                    JsonObject().apply {
                        addProperty("vzdl.Link.inAppMessage", navTitle)
                        // A fixed string, sent unchanged with every event.
                        addProperty("vzdl.Link.errorCode", "0000")
                    },
                )
            }
        }
    }
}
