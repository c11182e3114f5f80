/*
 * Column-scoped composable that shows one fixed question about the status light with default Text
 * styling.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

public object SystemLightText {
    @Composable
    public operator fun ColumnScope.invoke() {
        Text("Is the system status light still blinking red?")
    }
}
