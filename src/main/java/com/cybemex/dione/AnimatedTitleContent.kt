/*
 * Cross-fades a full-width title whenever the observed string changes, handing each title value to
 * AnimatedTitleText3 to draw the text.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class AnimatedTitleContent(private val titleState: State<String>) {
  @Composable
  operator fun invoke(scope: d0_2) {
    // Reading titleState.value here makes this recompose when the title changes, and Crossfade
    // then fades from the old string to the new one.
    Crossfade(
        targetState = titleState.value,
        modifier = Modifier.fillMaxWidth(1f),
        label = "animated title",
    ) { animatedTitle ->
      AnimatedTitleText3(animatedTitle, androidx.compose.runtime.currentComposer, 0)
    }
  }
}
