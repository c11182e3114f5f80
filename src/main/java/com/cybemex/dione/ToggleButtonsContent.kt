/*
 * Animates a button group in and out as enabled changes. The secondary flag becomes hideSecondary,
 * onEnable becomes the secondary action, and onDismiss becomes the primary action.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ToggleButtonsContent(
    enabled: Boolean,
    secondary: Boolean,
    onEnable: ContinueAction,
    surface: Surface,
    onDismiss: SaveAntennaLambda
) {
    AnimatedVisibility(
        visible = enabled,
        label = "enable buttons"
    ) {
        // The group object is built here and then invoked directly with the current composer.
        ButtonGroupContent9(
            hideSecondary = secondary,
            secondaryAction = onEnable,
            surface = surface,
            primaryAction = onDismiss
        )(enabled, currentComposer, 0)
    }
}
