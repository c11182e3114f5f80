package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object AnimatedTitleText3 {
    @Composable
    operator fun invoke(animatedTitle: String) {
        // Crossfade calls this once for each title it is drawing, so the old and new titles both
        // appear during a fade.
        Text(animatedTitle)
    }
}
