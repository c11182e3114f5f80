/*
 * Navigation destination that shows GatewayFoundContent for the view model given at construction,
 * always on a light surface.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

internal class NavSurveyScreen(private val survey: BleViewModel) {
    @Composable
    operator fun invoke(scope: androidx.compose.animation.AnimatedContentScope, it: NavBackStackEntry) {
        val viewModel = survey
        GatewayFoundScreen.GatewayFoundContent(viewModel, Surface.Light)
    }
}
