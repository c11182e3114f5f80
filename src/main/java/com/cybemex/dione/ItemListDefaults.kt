package com.cybemex.dione

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a picker row shows where its item has no icon. */
object ItemListDefaults {
    /** An empty slot as large as the 30 dp row icons, so every row's text starts at the same place. */
    val prefix: @Composable () -> Unit = { Spacer(Modifier.size(30.dp)) }
}
