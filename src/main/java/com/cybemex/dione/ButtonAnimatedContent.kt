/*
 * Cross-fades between two states of a button row inside one Box. When visible is false the
 * save-changes content shows, and when it is true a 21 dp spinner takes its place. Both
 * AnimatedVisibility blocks sit in the same Box, so during a switch one fades out while the other
 * fades in over the same spot.
 */
package com.cybemex.dione

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

internal class ButtonAnimatedContent(private val visible: Boolean) {
    @Composable
    fun RowScope.Content() {
        Box {
            // Fully qualified so the scope-free overload is used inside the Box
            androidx.compose.animation.AnimatedVisibility(
                visible = !visible,
                enter = fadeIn(),
                exit = fadeOut(),
                content = { SaveChangesContent(this, currentComposer, 0) }
            )

            // Receives the flag un-negated, so exactly one of the two blocks is the target at any
            // time.
            androidx.compose.animation.AnimatedVisibility(
                visible = visible,
                modifier = Modifier.size(21.dp),
                enter = fadeIn(),
                exit = fadeOut(),
                content = { with(SpinnerVisibility) { animateSpinner() } }
            )
        }
    }

}
