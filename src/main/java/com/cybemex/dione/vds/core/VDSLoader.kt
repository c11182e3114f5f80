/*
 * Shows a spinner on a small surface-coloured card that fades in and out as visible changes.
 * AnimatedVisibility keeps the card in composition while it is shown or still fading out, and
 * removes it once the exit ends. The caller's modifier goes on the animated wrapper rather than
 * the card, so sizing and placement apply to the whole fading area.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    surface: Surface = Surface.Light,
) {
    // Passing modifier here rather than to the Box means the caller places the wrapper, and the
    // card keeps its own padding inside it.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier
    ) {
        // The translucent fill sits outside the 1dp padding, so it shows as a thin
        // square-cornered rim around the rounded surface card.
        Box(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.2f))
                .padding(1.dp, 1.dp)
                .background(
                    surface.surfaceColor,
                    MediumTileContainerShape
                )
                .padding(VDSTheme.space.x4, VDSTheme.space.x4),
            contentAlignment = Alignment.Center
        ) {
            // ContentScale.Fit keeps the spinner's aspect ratio inside the x4 padding, and the
            // description gives accessibility services a label for it.
            Image(painter = painterResource(id = R.drawable.spinner),
                contentScale = ContentScale.Fit,
                contentDescription = "loading")
        }
    }
}
