/*
 * A disposable effect that sets the host app's navigation title each time the lifecycle owner
 * reaches ON_START. Every run of invoke adds a new observer to the owner. It then returns a
 * LifecycleObserverHandleG built from that owner and observer as the effect's result.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.HostAppEventBridge

class NavTitleEffect2(
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> DisposableEffectResult {

    companion object {
        private fun onLifecycleEvent(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // Every other lifecycle event is ignored, so the title is written again on each start,
            // including when the screen returns to the foreground.
            if (event == Lifecycle.Event.ON_START) {
                HostAppEventBridge.navTitle.value = "Use 5G Compass"
            }
        }
    }

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(source, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        return LifecycleObserverHandleG(lifecycleOwner, observer)
    }
}
