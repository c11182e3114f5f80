/*
 * Content for a navigation destination: it shows AssetScreen.AssetContent on a light surface, keys
 * it by the back stack entry's route and backs it with the held BleViewModel.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry as q_2

class NavScreenContent(
    private val stateHolder: BleViewModel
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        state: q_2
    ) {
        AssetScreen.AssetContent(
            viewModel = stateHolder,
            surface = Surface.Light,
            key = state.destination.route
        )
    }
}
