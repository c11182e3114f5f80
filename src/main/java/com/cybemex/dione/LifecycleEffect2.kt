/*
 * Builds a DisposableEffect body that observes a lifecycle owner: on ON_START it sends a
 * navigation analytics event built from params, then loads the transcript for videoId on the view
 * model's dispatcher, or with no id stores a fixed not-available message in transcriptState.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

internal class LifecycleEffect2(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SetupViewModel,
    private val videoId: String?,
    private val params: HashMap<String, String>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(eventVideoPlayer: DisposableEffectScope): DisposableEffectResult {
        // ON_START repeats each time the owner returns to started, so both steps rerun after every
        // return from the background.
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                    if (event == Lifecycle.Event.ON_START) {
                        this.viewModel.analytics.sendNavEvent(
                            JsonObject().apply {
                                // Each map entry becomes a string property, e.g. {screen=setup}
                                // gives {"screen":"setup"}; HashMap iteration order is
                                // unspecified.
                                this@LifecycleEffect2.params.forEach { (k, v) ->
                                    this.addProperty(k, v)
                                }
                            }
                        )

                        if (videoId != null) {
                            this.viewModel.viewModelScope.launch(
                                this.viewModel.dispatcher,
                                block = TranscriptLoader(this.viewModel, this.videoId)
                            )

                        } else
                            this.viewModel.transcriptState.value = SuccessResult("The transcript is not available yet.")

                }
            }
        this.lifecycleOwner.lifecycle.addObserver(observer)
        // Compose disposes this result when the effect leaves composition or its keys change.
        return LifecycleObserverDisposable2(this.lifecycleOwner, observer)
    }

}
