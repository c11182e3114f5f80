/*
 * Composes the success screen on a light surface for the given speed test view model. It passes
 * along the route of the back stack entry's destination.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavBackStackEntry

// Success screen on a light surface
internal class ThemedContentLambda(
    private val viewModel: SpeedTestViewModel,
    private val entry: NavBackStackEntry
) {
    @Composable
    operator fun invoke() {
        SuccessScreens.SuccessScreen(
            viewModel = viewModel,
            orientation = Surface.Light,
            routeString = entry.destination.route)
    }
}
