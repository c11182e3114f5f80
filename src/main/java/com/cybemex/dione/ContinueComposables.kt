package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Slot contents of the address page (ContinueContent). */
object ContinueComposables {
    /** Title above the address tile. */
    val title: @Composable ColumnScope.() -> Unit = {
        Text(text = "Gateway address")
    }
}
