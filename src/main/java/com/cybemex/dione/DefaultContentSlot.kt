/*
 * Composable slot whose only content is the video grid placeholder.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

object DefaultContentSlot {
    @Composable
    operator fun invoke() {
        VideoGridPlaceholder()
    }
}
