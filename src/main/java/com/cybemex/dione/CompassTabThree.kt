/*
 * Navigation destination that shows TeaserScreen on the light surface and passes it the route of
 * the back stack entry's destination.
 */
package com.cybemex.dione

import com.cybemex.dione.TeaserScreen
import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun CompassTabThree(
    viewModel: AntennaViewModel,
    scope: r_2,
    state: androidx.navigation.NavBackStackEntry
) {
    TeaserScreen(viewModel, Surface.Light, state.destination.route)
}
