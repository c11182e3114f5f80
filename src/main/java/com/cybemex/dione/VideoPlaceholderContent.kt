/*
 * Fills all available space and centers a fixed text label; the label's own Center alignment
 * overrides the box's TopStart default.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

@Composable
fun VideoPlaceholderContent(viewModel: SetupViewModel) {
    Box (Modifier.fillMaxSize(1f), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
        Text("Video Player not implemented", Modifier.align(androidx.compose.ui.Alignment.Center))
    }
}
