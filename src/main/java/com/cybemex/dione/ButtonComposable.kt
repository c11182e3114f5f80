/*
 * Passes the click handler, text and modifier straight to TitledSection.SectionContent and adds
 * nothing of its own.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

@Composable
fun ButtonComposable(
    onClick: () -> Unit,
    text: String,
    modifier: androidx.compose.ui.Modifier
) {
    TitledSection.SectionContent(onClick, text, modifier)
}
