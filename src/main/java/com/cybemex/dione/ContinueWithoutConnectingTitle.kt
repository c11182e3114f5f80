package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContinueWithoutConnectingTitle {
    /**
     * The apostrophe is the typographic U+2019 character, not an ASCII quote.
     */
    @Composable
    operator fun invoke() {
        Text("Let’s continue without connecting.")
    }
}
