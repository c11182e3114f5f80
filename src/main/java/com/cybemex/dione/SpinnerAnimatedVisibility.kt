/*
 * Draws a 20 dp loading icon that spins without end, as an extension callable only inside an
 * AnimatedVisibility content scope, reached through one shared instance.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.R

class SpinnerAnimatedVisibility {
    companion object {
        /**
         * Created when the companion is initialized; instance() always returns this same object.
         */
        private val instance = SpinnerAnimatedVisibility()

        @JvmStatic
        fun instance() = instance
    }

    @Composable
    fun AnimatedVisibilityScope.SpinnerContent() {
        // remember keeps the transition across recompositions, so the rotation carries on instead
        // of restarting whenever the content recomposes.
        val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")

        // One full turn every 1000 ms at constant speed; Restart jumps from 360 back to 0, which
        // shows no jump because both angles draw the icon the same way.
        val angle by infiniteTransition.animateFloat(
            initialValue = 0F,
            targetValue = 360F,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "rotation angle"
        )

        Icon(
            painter = painterResource(id = R.drawable.spinner),
            contentDescription = "loading",
            modifier = Modifier
                .size(20.dp)
                .graphicsLayer {
                    // Reading angle inside the graphicsLayer block means each frame updates only
                    // the layer's rotation rather than recomposing the Icon.
                    rotationZ = angle
                },
        )
    }
}
