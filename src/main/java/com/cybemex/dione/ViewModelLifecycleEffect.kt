/*
 * Disposable-effect body that ties a SpeedTestViewModel to a lifecycle owner. It registers a
 * ViewModelEventObserver with the owner's lifecycle and returns an ObserverRemoverSix for that
 * same owner and observer. The companion's onLifecycleEvent reacts to ON_START and ON_STOP.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import observers.ViewModelEventObserver

class ViewModelLifecycleEffect(
    @JvmField val owner: LifecycleOwner,
    @JvmField val viewModel: SpeedTestViewModel
) : Function1<DisposableEffectScope, ObserverRemoverSix> {
    override fun invoke(scope: DisposableEffectScope): ObserverRemoverSix {
        val observer = ViewModelEventObserver(viewModel, 2)
        owner.lifecycle.addObserver(observer)
        // The remover receives exactly the owner and observer registered above, so disposal can
        // target that pairing.
        return ObserverRemoverSix(owner, observer)
    }

    companion object {
        // Launches OnStartCoroutine when the owner starts and cancels the view model's jobs when it stops
        @JvmStatic
        fun onLifecycleEvent(viewModel: SpeedTestViewModel, source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                // Each ON_START builds a new OnStartCoroutine and passes it with the view model's
                // scope and dispatcher to i9_2.m, so repeated starts each create a fresh
                // coroutine.
                i9_2.m(viewModel.viewModelScope, viewModel.dispatcher, null, OnStartCoroutine(viewModel, null), 2)
            }
            if (event == Lifecycle.Event.ON_STOP) {
                // The ?. calls skip jobs that are still null. The job fields are not cleared after
                // cancelling.
                viewModel.speedTestPollJob?.cancel(null)
                viewModel.statusJob?.cancel(null)
            }
        }
    }
}
