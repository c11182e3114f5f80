/*
 * Spinning loader icon, shown through animated visibility, so it only runs while visible.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import b1.f_2
import com.cybemex.dione.vds.R
import androidx.compose.ui.res.painterResource

object ComposableSingletonsVDSLoaderKt {
  /**
   * An infinite transition animates a float from 0 to 360 using an animation spec built with 500
   * ms and linear easing, then repeats, so the 20 dp spinner makes two full turns per second at
   * constant speed; for example, 250 ms into a cycle the angle is 180 degrees.
   */
  val lambda1: @Composable AnimatedVisibilityScope.() -> Unit =
    {
      val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
      val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
          infiniteRepeatable(
            animation = f_2.l(durationMillis = 500, easing = LinearEasing),
          ),
        label = "rotation angle",
      )

      Icon(
        painter = painterResource(R.drawable.spinner),
        contentDescription = "loading",
        modifier =
          Modifier.size(20.dp)
            .graphicsLayer {
              // Reading the angle inside the graphicsLayer block applies each new frame as a layer
              // rotation rather than recomposing the Icon, and the "loading" description stays
              // readable by accessibility services.
              rotationZ = angle
            },
      )
    }
}
