/*
 * Supplies a navigation destination's content: a dialog whose dismiss request runs
 * ViewModelRetryAction on the view model, and whose body is ThemedContentLambda for the view model
 * and back-stack entry.
 */
package com.cybemex.dione

import androidx.compose.ui.window.Dialog

internal class SupportNavGraphContent(private val viewModel: SpeedTestViewModel) :
    Function4<androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.animation.AnimatedContentScope, it: androidx.navigation.NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.runComposable {
            Dialog(
                ViewModelRetryAction(viewModel),
                androidx.compose.ui.window.DialogProperties()
            ) { ThemedContentLambda(viewModel, it)() }
        }
    }
}
