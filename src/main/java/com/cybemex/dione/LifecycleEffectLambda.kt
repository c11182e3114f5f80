/*
 * Disposable-effect body that adds a lifecycle observer to the held owner and returns a
 * LifecycleObserverHandleE holding that owner and observer; when the owner reaches ON_START, the
 * shared navigation title is set to "Use 5G Compass".
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.HostAppEventBridge
import androidx.compose.runtime.DisposableEffectScope

class LifecycleEffectLambda(
    private val lifecycleOwner: LifecycleOwner
) : (DisposableEffectScope) -> LifecycleObserverHandleE {
    override fun invoke(disposableEffectScope: DisposableEffectScope): LifecycleObserverHandleE {
        return createEffect(disposableEffectScope)
    }

    fun createEffect(disposableEffectScope: DisposableEffectScope): LifecycleObserverHandleE {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(source, event)
        }
        // Under the Lifecycle library, an owner that is already started replays ON_START to a
        // newly added observer, so the title is set right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverHandleE(lifecycleOwner, observer)
    }

    companion object {
        fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
            // All other lifecycle events are ignored.
            if (event == Lifecycle.Event.ON_START) {
                HostAppEventBridge.navTitle.value = "Use 5G Compass"
            }
        }
    }
}
