package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AnimatedTitleText2 {
    @Composable
    operator fun invoke(titleAnimated: String) {
        // Shows the title exactly as given, with default text styling.
        Text(
            text = titleAnimated
        )
    }


}
