/*
 * Composable ColumnScope extension that shows a fixed Wi-Fi confirmation title through Crossfade.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class WifiConfirmingTitle {

    private val title = "Confirming your Wi-Fi connection."

    @Composable operator fun ColumnScope.invoke() {
        // The target is a constant, so it never changes and no fade runs after the first
        // composition.
        Crossfade(targetState = title,
            label = ""
        ) { Text(text = it)
        }
    }

}
