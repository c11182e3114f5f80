package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Fills composable slots that must be given content but should stay empty.
 */
object PlaceholderContent {
    @Composable
    operator fun invoke() {
        // Intentionally renders nothing.
    }
}
