/*
 * Shows the blinking-light instruction text, or a built-in default.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun BlinkLightText(texts: Map<String, String>) {
    // `?:` binds looser than `+`, so the whole joined string is the fallback.
    Text(
        texts["text2"] ?: "The system status light will blink white for " +
            "up to 10 minutes as the Gateway powers on.\n\n" +
            "When the light stops blinking, select Continue."
    )
}
