package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HelpTextComposable {

    @Composable
    operator fun invoke() {
        // The copy is a string literal rather than a string resource.
        Text(text = "If not, we'll help you get started.")
    }
}
