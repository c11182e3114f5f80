/*
 * Body for a DisposableEffect that watches a lifecycle owner and acts on each ON_START event. When
 * the transcript id is present, it passes loadVideo for that id to i9_2.m together with the view
 * model's scope. When the id is null, it posts a not-available message to navigationState. invoke
 * registers the observer and returns a LifecycleObserverHandleD, built from the owner and the
 * observer, as the effect's result.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2

class TranscriptLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SpeedTestViewModel,
    private val transcriptId: String?
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Every lifecycle event goes to the companion function, which ignores all events except
        // ON_START, so the work runs again each time the owner returns to started.
        val observer = LifecycleEventObserver { owner, event ->
            onLifecycleEvent(viewModel, transcriptId, owner, event)
        }
        // Adding an observer replays the events up to the owner's current state, so an owner that
        // has already started delivers ON_START right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverHandleD(lifecycleOwner, observer)
    }

    companion object {

        fun onLifecycleEvent(viewModel: SpeedTestViewModel, transcriptId: String?, owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                // The id captured here is the one given to the constructor; the effect must be
                // recreated for a different id to take effect.
                transcriptId?.let {
                    i9_2.m(
                        viewModel.viewModelScope,
                        null,
                        null,
                        { loadVideo(viewModel, it) },
                        3
                    )
                } ?: run {
                    // Without an id, navigationState gets this ContentState again on every start
                    // instead of a load.
                    viewModel.navigationState.value =
                        ContentState("The transcript is not available yet.")
                }
            }
        }
    }

}
