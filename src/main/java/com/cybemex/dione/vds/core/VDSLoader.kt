package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun VDSLoader(
    visible: Boolean,
    modifier: Modifier = Modifier,
    surface: Surface = Surface.Light,
) {
    // The caller's modifier goes on the animated container, so it also applies while the loader
    // fades in and out.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut(),
        modifier = modifier
    ) {
        // The Transparent80 fill sits outside the x0_25 padding, so it shows as a thin
        // square-cornered rim around the rounded surface card.
        Box(
            modifier = Modifier
                .background(Transparent80)
                .padding(VDSTheme.space.x0_25, VDSTheme.space.x0_25)
                .background(
                    Surfaces.SurfaceColorOnLight,
                    RoundedCornerShape(VDSTheme.radius.lr_2)
                )
                .padding(VDSTheme.space.x4, VDSTheme.space.x4),
            contentAlignment = Alignment.Center
        ) {
            // The !! throws if either resource lookup returns null.
            Image(painter = painterResource(id = DrawableR[AssetString.Loaders.spinnerRedLight]!!),
                contentScale = ContentScale.Fit,
                contentDescription = stringResource(StringR[StringString.AppStrings.imageShouldLoad]!!))
        }
    }
}
