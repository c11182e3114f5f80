/*
 * Draws a loading spinner icon that rotates continuously while it is shown inside an
 * AnimatedVisibility scope.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource

object SpinnerVisibility {
    @Composable
    fun AnimatedVisibilityScope.animateSpinner() {
        val infiniteTransition =
            androidx.compose.animation.core.rememberInfiniteTransition(label = "infinite transition")
        // The angle runs linearly from 0 to 360 over 1000 ms and then restarts, giving one full
        // turn per second. Linear easing keeps the speed constant, so the jump from 360 back to 0
        // looks seamless.
        val angle = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000,
                    easing = LinearEasing
                )
            ),
            label = "rotation angle"
        )

        Icon(
            painter = painterResource(com.cybemex.dione.vds.R.drawable.spinner),
            contentDescription = "loading",
            modifier = Modifier.graphicsLayer(remember(angle) {
                AlphaLayerModifier(angle)
            })
        )
    }
}
