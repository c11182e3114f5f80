/*
 * Builds a disposable effect that watches a lifecycle owner and starts BLE work in the view
 * model's scope on each resume. effect adds an observer to the owner's lifecycle and returns a
 * handle holding the owner and that observer. On resume, a mock gateway with no PIN schedules a
 * delayed navigation. Otherwise a device connection coroutine is launched on the view model's
 * dispatcher, with a handler for gateway lookup errors. Other events are ignored.
 */
package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LifecycleResumeEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: BleViewModel
) : Function1<androidx.compose.runtime.DisposableEffectScope, LifecycleObserverHandle> {
    override fun invoke(target: androidx.compose.runtime.DisposableEffectScope): LifecycleObserverHandle {
        return effect(target)
    }

    companion object {
        @JvmStatic
        fun onLifecycleEvent(viewModel: BleViewModel, source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (viewModel.isMockGatewayFoundNoPin())
                        viewModel.viewModelScope.launch { DelayedNavigationCoroutine(viewModel).execute() }
                    else
                        try {
                            // Exceptions thrown while creating the handler or launching are logged
                            // under the DIONE_BLE tag, not passed back to the lifecycle callback.
                            val handler = FindGatewayExceptionHandler(CoroutineExceptionHandler.Key, viewModel)

                            // Errors thrown inside the launched coroutine go to the handler
                            // combined into its context, not to the catch below.
                            viewModel.viewModelScope.launch(viewModel.dispatcher + handler) {
                                ConnectDeviceCoroutine(viewModel)
                            }
                        } catch (ex: Exception) {
                            Helper.L.e(ex.localizedMessage, "DIONE_BLE", throwable = ex)
                        }
                }

                else -> {
                }
            }
        }
    }

    fun effect(scope: androidx.compose.runtime.DisposableEffectScope): LifecycleObserverHandle {
        // Observe the lifecycle events
        val lifecycleObserver = LifecycleEventObserver { source, event ->
            onLifecycleEvent(viewModel, source, event)
        }

        // Attach the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // The observer added above is not removed here; the handle carries both the owner and that
        // exact observer instance.
        return LifecycleObserverHandle(lifecycleOwner, lifecycleObserver)
    }
}
