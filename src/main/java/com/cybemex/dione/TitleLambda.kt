/*
 * Returns column content that crossfades the title text whenever the title string changes.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Each state is drawn by AnimatedTitleText3.
 */
fun titleLookupContent(title: String): @Composable ColumnScope.() -> Unit = {
    Crossfade(targetState = title, label = "") { AnimatedTitleText3(it, androidx.compose.runtime.currentComposer, 0) }
}
