/*
 * Disposable effect that ties the speed-test view model to a lifecycle owner. Invoking it adds an
 * observer to the owner's lifecycle and returns an ObserverRemoverOne built from that owner and
 * observer. On each ON_START the countdown resets. Unless the session already shows a successful
 * result, the flow is also marked as a new install, the session state is reset and the extra
 * parameters are reloaded on the view model's dispatcher.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel,
    private val sessionUiStateDelegate: State<ScreenState>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    
    companion object {
        @JvmStatic
        fun onLifecycleEvent(
            viewModel: SpeedTestViewModel,
            sessionUiStateDelegate: State<ScreenState>,
            owner: LifecycleOwner,
            event: Event
        ) {
            if (event == Event.ON_START) {
                viewModel.countdownSeconds.value = 300
                // The State is read at each event, so a success reached after composition still
                // counts. After a success, a restart only sets the countdown back to 300.
                if (sessionUiStateDelegate.value !is SuccessResult) {
                    viewModel.session.saveData("launchCompassFlow", "newInstall")
                    viewModel.sessionState.value = DefaultScreenState.INSTANCE
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        ExtraParamsLoader(viewModel).load()
                    }
                }
            }
        }
    }
    
    override fun invoke(
        scope: DisposableEffectScope
    ): DisposableEffectResult {
        val observer = LifecycleEventObserver { owner, event ->
            onLifecycleEvent(viewModel, sessionUiStateDelegate, owner, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return ObserverRemoverOne(lifecycleOwner, observer)
    }
}
