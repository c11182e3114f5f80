/*
 * Navigation destination content that shows VideoScreen with the shared view model and ignores the
 * back-stack entry.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class CompassTabFour(private val viewModel: CompassFlowViewModel)
{
    @Composable operator fun invoke(state: NavBackStackEntry) = VideoScreen(viewModel = viewModel)
}
