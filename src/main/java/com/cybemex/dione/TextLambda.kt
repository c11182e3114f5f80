/*
 * Holds one fixed string and renders it through LabelText.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class TextLambda(
    val text: String
) {

    @Composable
    fun Content() {

        LabelText(
            text
        )
    }
}
