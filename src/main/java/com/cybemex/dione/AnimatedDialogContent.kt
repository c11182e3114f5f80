/*
 * Shows the calibration dialog inside an AnimatedVisibility scope and passes it the accuracy
 * level.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class AnimatedDialogContent(
    val accuracyLevel: AccuracyLevel, val onDismiss: () -> Unit
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        androidx.compose.ui.window.Dialog(
            onDismiss,
            androidx.compose.ui.window.DialogProperties(),
            CalibrationLambda(
                accuracy = accuracyLevel, onDone = onDismiss
            ) as @Composable () -> Unit
        )
    }
}
