/*
 * Ties SetupViewModel to a LifecycleOwner from inside a DisposableEffect. invoke registers an
 * event observer on the owner and returns a LifecycleObserverUnbinder holding both, as the
 * effect's result. Events go through onLifecycleEvent: ON_CREATE starts collection, ON_START
 * resumes and ON_STOP pauses; other events are ignored.
 */
package com.cybemex.dione

import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.Helper
import app.devices2.FunctionObserver as ObserverAdapter

/** Lifecycle observer effect -- adds a lifecycle observer to the owner */
class LifecycleEffectLambda2(
    val owner: LifecycleOwner,
    val viewModel: SetupViewModel
) : (DisposableEffectScope) -> LifecycleObserverUnbinder {

    override fun invoke(scope: DisposableEffectScope): LifecycleObserverUnbinder {
        // addObserver brings a new observer up to the owner's current state, so if this effect
        // joins an owner that is already started, it still gets ON_CREATE and then ON_START.
        val observer = androidx.lifecycle.LifecycleEventObserver { source, event -> onLifecycleEvent(viewModel, source, event) }.also { owner.lifecycle.addObserver(it) }
        return LifecycleObserverUnbinder(owner, observer)
    }
    companion object {
        @JvmStatic
        fun onLifecycleEvent(
            psViewModel: SetupViewModel,
            owner: LifecycleOwner,
            event: Lifecycle.Event
        ) {

            if (event == Lifecycle.Event.ON_CREATE) {
                psViewModel.startCollecting()
            }
            if (event == Lifecycle.Event.ON_START) {
                psViewModel.onResume()
                // Each ON_START also logs the device manufacturer under the ConnectDevices tag.
                Helper.L.d("ConnectDevices: Manufacturer = ${Build.MANUFACTURER}", "ConnectDevices")
            }
            if (event == Lifecycle.Event.ON_STOP) {
                psViewModel.onPause()
            }
        }
    }
}
