/*
 * Chooses the screen for a navigation destination: the flow value "reposition" selects
 * CompassScreen, and otherwise the current step selects either the retry or the setup compass
 * screen.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry as q_2

class NavHostRouteContent(private val screenState: AntennaViewModel) {
    @Composable
    operator fun invoke(composable: androidx.compose.animation.AnimatedContentScope, state: q_2) {
        val route = screenState.getFlow()
        val compassScreenRoute = "reposition"
        if (route == compassScreenRoute) {
            CompassScreen(screenState)
        } else {
            // The step state must hold a Number or the cast throws. Steps of 1 or lower, for
            // example 0 or 1, show RetryCompassScreen, while 2 and above show CompassSetupScreen.
            val stepValue = (screenState.stepState.value as Number).toInt()
            val stepLimit = 1
            if (stepValue <= stepLimit) {
                RetryCompassScreen(screenState)
            } else {
                CompassSetupScreen(screenState)
            }
        }
    }
}
