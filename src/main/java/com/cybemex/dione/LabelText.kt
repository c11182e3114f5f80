package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

/** One line of label text in the body style. */
@Composable
fun LabelText(text: String) {
    Text(text = text, style = VDSTheme.typography.bodyMediumRegular)
}
