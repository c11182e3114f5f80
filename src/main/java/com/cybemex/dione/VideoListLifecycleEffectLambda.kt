/*
 * Serves as a DisposableEffect body that registers a lifecycle observer on the given owner for as
 * long as the effect lives. The observer acts only on ON_START and reads videoItems at that
 * moment, so a return to the screen sees the latest state. It either changes the selected flag
 * inside the loaded list or starts PostSetupVideosCoroutine in the view model's scope.
 */
package com.cybemex.dione

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import kotlinx.coroutines.launch

class VideoListLifecycleEffectLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: SetupViewModel,
    private val videoItems: State<ScreenState>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(value: DisposableEffectScope): DisposableEffectResult {
        // On start: clear the selected video if the list is loaded, otherwise reload the list.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                val result = videoItems.value
                if (result is ContentState<*>) {
                    // The loaded response is cast to a list of GetVideoListDto; only the first
                    // entry whose selected value is true is cleared, and when none is, the
                    // observer returns without changes.
                    val selectedValue = (result.response as List<GetVideoListDto?>)
                        .firstOrNull { it?.selected?.value == true }
                        ?.selected ?: return@LifecycleEventObserver

                    selectedValue.value = false
                } else {
                    // Any state other than loaded content triggers a reload on viewModel.navigationFlow.
                    viewModel.viewModelScope.launch(
                        viewModel.navigationFlow,
                        block = { PostSetupVideosCoroutine(viewModel)() }
                    )
                }
            }
        }.also(lifecycleOwner.lifecycle::addObserver)

        // Handed back to DisposableEffect as its disposal result, holding the owner and the
        // observer.
        return LifecycleObserverCleanup(lifecycleOwner, observer)
    }
}
