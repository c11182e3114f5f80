package com.cybemex.dione

import androidx.compose.runtime.Composable

/** The two slots of a screen's optional header bar (see HeaderBar). */
class HeaderContent(
    val secondary: @Composable () -> Unit,
    val primary: @Composable () -> Unit,
)
