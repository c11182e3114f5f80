package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The plain top bar of a list page: a Back button calling the nav click it is given. */
fun defaultTopBar(): @Composable (() -> Unit) -> Unit = { onNavClick ->
    TextButton(onClick = onNavClick) { Text(text = "Back") }
}
