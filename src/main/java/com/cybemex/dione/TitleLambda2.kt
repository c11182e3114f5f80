/*
 * Shows a title in a column and crossfades to the new text when a different title recomposes in
 * the same place.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

class TitleLambda2(
  private val title: String
) {

  @Composable
  operator fun invoke(
    scope: androidx.compose.foundation.layout.ColumnScope
  ) {
        // Crossfade compares strings, so an equal title gives no animation; the empty label only
        // names the animation in tooling.
        Crossfade(
                targetState = title,
                label = ""
            ) { targetTitle ->
                // title text
                AnimatedTitleText3(targetTitle, androidx.compose.runtime.currentComposer, 0)
            }

  }
}
