package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.cybemex.dione.vds.utils.Surface

/**
 * Title body of the setup-session page: the view model's current status message, in the surface's
 * text colour (the style comes from the caller's ProvideTextStyle).
 */
@Composable
fun TitleContentBody(surface: Surface, viewModel: SpeedTestViewModel) {
    val message by viewModel.statusMessage.collectAsState()
    Column {
        Text(text = message, color = surface.onSurfaceColor)
    }
}
