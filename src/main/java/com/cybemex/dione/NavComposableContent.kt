/*
 * The body of a navigation-graph destination. It ignores its back-stack entry and always shows the
 * feedback thanks screen, using the setup view model.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

class NavComposableContent(private val viewModel: SetupViewModel) {
    @Composable
    operator fun AnimatedContentScope.invoke(contentState: androidx.navigation.NavBackStackEntry) {
        FeedbackThanksScreen.feedbackScreen(viewModel = viewModel)
    }
}
