/*
 * Serves as a DisposableEffect body. It attaches a lifecycle observer to the given owner and
 * returns a LifecycleReleaser built from that same owner and observer. On each ON_START, the
 * observer sends the current navigation title from HostAppEventBridge as a page-detail property
 * through the view model's analytics tracker.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import com.cybemex.dione.common.HostAppEventBridge

class NavTitleLifecycleEffect2(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return registerObserver(scope)
    }

    fun registerObserver(scope: DisposableEffectScope): DisposableEffectResult {
        val observerEffect = LifecycleEventObserver { owner, event ->
            onLifecycleEvent(viewModel, owner, event)
        }

        lifecycleOwner.lifecycle.addObserver(observerEffect)

        return LifecycleReleaser(lifecycleOwner, observerEffect)

    }

}

// Reports the current navigation title as page detail when the lifecycle starts
fun onLifecycleEvent(viewModel: SpeedTestViewModel, lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
    if (event == Lifecycle.Event.ON_START) {
        // The tracker is cast to NavigationAnalyticsTracker below, so any other tracker type
        // throws ClassCastException at start.
        val tracker = viewModel.analytics
        val payload = JsonObject()
        // A null title passes the String? cast and is stored as the property's value.
        payload.addProperty("vzdl.page.detail", HostAppEventBridge.navTitle.value as String?)
        (tracker as NavigationAnalyticsTracker).sendNavEvent(payload)
    }
}
