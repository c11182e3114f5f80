/*
 * Fixed title text asking the user to confirm the Wi-Fi connection again, composed inside the
 * caller's ColumnScope.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object WifiConfirmTitle {

    @Composable
    operator fun invoke(scope: d0_2) {
        Text(
            text = "Let’s try confirming your Wi-Fi connection again."
        )
    }
}
