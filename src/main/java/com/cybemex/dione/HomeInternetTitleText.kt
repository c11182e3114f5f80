/*
 * Single object whose ColumnScope extension invoke draws a fixed promotional title line as plain
 * Text.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object HomeInternetTitleText {

    @Composable
    operator fun d0_2.invoke() {
        Text(text = "Make the most of your Acme Home Internet.")
    }

}
