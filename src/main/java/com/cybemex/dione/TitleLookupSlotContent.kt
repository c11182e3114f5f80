package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Takes no parameters and reads no state, so it always shows this prompt.
 */
object TitleLookupSlotContent {
    @Composable
    operator fun d0_2.invoke() {
        Text(
            text = "The signal here is fair. Keep this spot?"
        )
    }
}
