/*
 * Composable screen entry that shows CloseButtonContent3 for the given AntennaViewModel inside a
 * Material3 Surface.
 */
package com.cybemex.dione

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun ScreenContent(viewModel: AntennaViewModel) {
    Surface {
        CloseButtonContent3(viewModel)
    }
}
