/*
 * Points back navigation at the features screen whenever the owner resumes. Run as a
 * disposable-effect body, it registers an observer that forwards each event to onStateChanged. It
 * then returns a LifecycleObserverRemover holding the same owner and observer.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ResumeObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel
) : Function1<DisposableEffectScope, LifecycleObserverRemover> {

    override fun invoke(scope: DisposableEffectScope): LifecycleObserverRemover {
        val observer = LifecycleEventObserver { source, event ->
            onStateChanged(viewModel, source, event)
        }

        // Adding an observer to an already resumed lifecycle replays the events up to ON_RESUME,
        // so the callback is set at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }

    companion object {
        fun onStateChanged(
            viewModel: SpeedTestViewModel,
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            // Every ON_RESUME installs a fresh NavigateToFeaturesLambda as the back handler, replacing any
            // handler set before it.
            if (event == Lifecycle.Event.ON_RESUME) {
                val action = NavigateToFeaturesLambda(viewModel)
                viewModel.setNavigationCallback(action)
            }
        }
    }
}
