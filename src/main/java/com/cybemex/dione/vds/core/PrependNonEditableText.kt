/*
 * Holds the fixed prefix text, its colour and style, and a text-change callback.
 */
package com.cybemex.dione.vds.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class PrependNonEditableText(
    val text: String,
    val color: Color,
    val style: TextStyle,
    val onTextChange: (String) -> Unit,
)
