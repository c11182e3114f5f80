package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The action area of the setup-session page: a primary button and a secondary text button.
 */
@Composable
fun SurfaceActionsContent(
    modifier: Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    Column(modifier = modifier) {
        Button(onClick = onPrimaryClick) { Text(text = "Continue") }
        TextButton(onClick = onSecondaryClick) { Text(text = "Not now") }
    }
}
