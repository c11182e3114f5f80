/*
 * Shows the label "Save changes" inside an animated-visibility scope, held to one line and cut off
 * with an ellipsis when space runs out; the scope itself is not read.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

object SaveChangesContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
  override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = "Save changes",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
            
  }
  
  
}
