package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.HostAppEventBridge

/**
 * Manages the Compass lifecycle.
 * Updates the navigation title and starts/stops the compass manager based on screen focus (ON_RESUME/ON_PAUSE).
 */
class CompassLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val compassManager: CompassSensorListener
) : Function1<DisposableEffectScope, ObserverRemoverFive> {

    /**
     * DisposableEffect calls this, and the returned object is its dispose result.
     */
    override fun invoke(p1: DisposableEffectScope): ObserverRemoverFive {
        return createEffect(p1)
    }

    /**
     * Registers the LifecycleEventObserver and returns the result that removes it again.
     */
    fun createEffect(disposableEffectScope: DisposableEffectScope): ObserverRemoverFive {
        // Other lifecycle events are ignored. The title is set before each start.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                HostAppEventBridge.navTitle.value = "5G Compass"
                compassManager.start()
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                compassManager.stop()
            }
        }

        // If the owner is already resumed, adding the observer replays ON_RESUME at once, so the
        // compass starts immediately.
        lifecycleOwner.lifecycle.addObserver(observer)

        return ObserverRemoverFive(
            lifecycleOwner,
            observer
        )
    }
}
