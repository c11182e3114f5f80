/*
 * Composable holder that forwards its view model, surface, title and subtitle to ShowScreen on
 * each invocation; changedFlags is stored but not read here.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class NetworkDetailsScreen(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    private val title: String,
    private val subtitle: String,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ShowScreen(
            viewModel = viewModel,
            surface = surface,
            title = title,
            subtitle = subtitle
        )
    }
}
