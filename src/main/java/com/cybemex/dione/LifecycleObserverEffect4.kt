/*
 * DisposableEffect body that adds a lifecycle observer to the given owner and returns a
 * LifecycleObserverHandleB holding that owner and the same observer. Every lifecycle event goes to
 * onLifecycleEvent, which ignores all events except ON_RESUME. The observer is registered as soon
 * as the effect runs, so events from then on reach the view model for as long as the observer
 * stays attached.
 */
package com.cybemex.dione

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as y_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.cybemex.dione.common.Helper
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverEffect4(
    private val lifecycleOwner: y_2,
    private val viewModel: SpeedTestViewModel
) : Function1<androidx.compose.runtime.DisposableEffectScope, LifecycleObserverHandleB> {
    override fun invoke(`$this$DisposableEffect`: androidx.compose.runtime.DisposableEffectScope): LifecycleObserverHandleB {
        val observer = LifecycleEventObserver { source, event -> onLifecycleEvent(viewModel, source, event) }

        (lifecycleOwner).lifecycle.addObserver(observer)

        // The handle gets the exact observer instance that was added, not a new one, so it refers
        // to the registration made just above.
        return LifecycleObserverHandleB(lifecycleOwner, observer)
    }

    companion object {
        /**
         * On resume, clears the view model's navigation callback and logs the device manufacturer.
         */
        @JvmStatic
        fun onLifecycleEvent(
            viewModel: SpeedTestViewModel,
            source: y_2,
            event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // This runs on every resume, so a navigation callback set while the screen was in
                // the background is dropped once it returns to the foreground.
                viewModel.setNavigationCallback(null)
                Helper.L.d(
                    x0_2.B("CustomizeNetwork: Manufacturer = ", Build.MANUFACTURER),
                    "CustomizeNetwork"
                )
            }
        }
    }
}
