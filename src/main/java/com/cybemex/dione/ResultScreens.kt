/*
 * Two composable wrappers for result screens: one makes the small title style the default text
 * style before drawing the title body, the other places the primary and secondary click callbacks
 * inside a design system surface.
 */
package com.cybemex.dione

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ShowTitleContent(viewModel: SpeedTestViewModel, surface: Surface) {

    val style = VDSTheme.typography.titleSmallRegular

    ProvideTextStyle(value = style) {
        TitleContentBody(surface = surface, viewModel = viewModel)
    }
}

@Composable
fun ShowSurfaceActions(
    modifier: Modifier,
    surface: Surface,
    onPrimaryClick: PrimaryClickCallback,
    onSecondaryClick: SecondaryClickCallback
) {

    // The surface's own color is passed as the container color, so the actions sit on that
    // surface's background.
    VDSSurface(
        surface = surface,
        containerColor = surface.surfaceColor
    ) {
        SurfaceActionsContent(
            modifier = modifier,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick
        )
    }
}
