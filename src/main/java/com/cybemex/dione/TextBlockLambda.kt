/*
 * Composable wrapper that holds a surface, title, message, button label and content, and passes
 * all five unchanged to SetupStepContent when invoked.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

private class TextBlockLambda(
    private val surface: Surface,
    private val title: String,
    private val message: String,
    private val buttonLabel: String,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        SetupStepContent(surface, title, message, buttonLabel, content)
    }
}
