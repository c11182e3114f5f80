/*
 * Navigation destination body that shows ShowSpeedTestMetrics for the captured SpeedTestViewModel
 * on a light surface, ignoring the back stack entry it receives.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentLambda8(private val viewModel: SpeedTestViewModel) {
    @Composable
    operator fun invoke(contentState: NavBackStackEntry) {
        ShowSpeedTestMetrics(viewModel, Surface.Light)
    }
}
