/*
 * Composable that shows the general-area testing hint only when its Boolean argument is true. The
 * Text itself is emitted in both cases.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val GeneralAreaHintText: @Composable (Boolean) -> Unit = { isVisible ->
    Text(
        text = if (isVisible) {
            "Anywhere in this general area is a good spot to test. Select Test here when you’re ready to move the Gateway."
        } else {
            ""
        }
    )
}
