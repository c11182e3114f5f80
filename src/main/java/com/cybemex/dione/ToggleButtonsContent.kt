package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

@Composable
fun ToggleButtonsContent(
    enabled: Boolean,
    secondary: Boolean,
    onEnable: ContinueAction,
    surface: Surface,
    onDismiss: SupportAction
) {
    AnimatedVisibility(
        visible = enabled,
        label = "enable buttons"
    ) {
        ButtonGroupContent9(
            hideSecondary = secondary,
            secondaryAction = onEnable,
            surface = surface,
            primaryAction = onDismiss
        )
    }
}
