/*
 * Renders the given title string as a plain material3 Text with default styling.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object TitleAnimatedContent {

    @Composable
    operator fun invoke(
        titleAnimated: String,
    ) = Text(
        text = titleAnimated,
    )
}
