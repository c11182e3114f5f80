package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SupportTitleContent() {
    // This text is hardcoded here, not read from string resources.
    Text(text = "Please get support.")
}
