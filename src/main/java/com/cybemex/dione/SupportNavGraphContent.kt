package com.cybemex.dione

import com.google.android.gms.internal.mlkit_common.w_2

internal class SupportNavGraphContent(private val viewModel: BaseNavViewModel) {
    fun Content(scope: androidx.compose.animation.AnimatedContentScope, it: androidx.navigation.NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        // ViewModelRetryAction and ThemedContentLambda share one viewModel, but only
        // ThemedContentLambda receives the entry it.
        androidx.compose.ui.window.e_2.a(
            ViewModelRetryAction(viewModel),
            androidx.compose.ui.window.DialogProperties(),
            w_2.c(composer, 1551363136, ThemedContentLambda(viewModel, it)),
            composer,
            432,
            0
        )
    }
}
