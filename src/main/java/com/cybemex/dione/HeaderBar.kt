package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A header row: the [secondary] slot at the start, the [primary] slot at the end. */
@Composable
fun HeaderBar(secondary: @Composable () -> Unit, primary: @Composable () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        secondary()
        primary()
    }
}
