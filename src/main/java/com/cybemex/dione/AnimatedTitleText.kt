package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shows the given string unchanged, with default text styling.
 */
internal object AnimatedTitleText {

    @Composable
    operator fun invoke(titleAnimated: String) {
        Text(text = titleAnimated)
    }
}
