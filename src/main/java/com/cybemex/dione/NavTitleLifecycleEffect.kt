package com.cybemex.dione

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer of the tool-tip page: when the page is resumed its content counts as loaded.
 */
class NavTitleLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: SpeedTestViewModel
) {
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.contentLoaded = true
        }
    }

    fun registerObserver(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(observer)
    }
}
