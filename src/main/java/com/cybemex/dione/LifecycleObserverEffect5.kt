/*
 * Disposable effect that observes the owner's lifecycle for a SetupViewModel and returns a
 * LifecycleObserverHandleA holding the owner and the observer. On each start the view model gets a
 * new ViewModelInitializer callback, starts collecting and resumes, and the device maker is
 * logged; on each stop it pauses, and other events are ignored.
 */
package com.cybemex.dione

import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.cybemex.dione.common.Helper

class LifecycleObserverEffect5(
    val owner: LifecycleOwner,
    val viewModel: SetupViewModel
) : Function1<DisposableEffectScope, LifecycleObserverHandleA> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): LifecycleObserverHandleA {
        val observer = LifecycleEventObserver { source, event ->
            onLifecycleEvent(viewModel, source, event)
        }
        // Adding the observer replays events up to the owner's current state, so an owner that has
        // already started runs the start branch at once.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverHandleA(owner, observer)
    }

    companion object {
        private fun onLifecycleEvent(viewModel: SetupViewModel, source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                viewModel.setNavigationCallback(
                    ViewModelInitializer(viewModel)
                )
                viewModel.startCollecting()
                viewModel.onResume()
                Helper.L.d("PostSetupNetworkDetails: Manufacturer = ${Build.MANUFACTURER}", "PostSetupNetworkDetails")
            }
            if (event == Lifecycle.Event.ON_STOP) {
                viewModel.onPause()
            }
        }
    }


}
