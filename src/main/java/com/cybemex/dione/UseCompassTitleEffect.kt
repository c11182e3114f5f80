/*
 * Sets the shared nav title to the compass label whenever the observed lifecycle starts. The
 * effect registers an observer and returns a result that is given the owner and observer.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.HostAppEventBridge

/**
 * Observes [lifecycleOwner] and sets the nav title on every ON_START.
 */
internal class UseCompassTitleEffect(private val lifecycleOwner: LifecycleOwner) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The observer ignores the owner argument and passes only the event on.
        val observer = LifecycleEventObserver { _, event -> handleLifecycleEvent(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes this result when the effect leaves the composition.
        return LifecycleDetacher(lifecycleOwner, observer)
    }

    companion object {
        internal fun handleLifecycleEvent(event: Lifecycle.Event) {
            // It runs on each start, so the title comes back after another writer has changed it.
            if (event == Lifecycle.Event.ON_START)
            {
                HostAppEventBridge.navTitle.value = "Use 5G Compass"
            }
        }
    }
}
