/*
 * Hosts a full-width Android view for the radius slider. Its factory and update handlers are
 * remembered keyed on radius and enabled, so new handler objects are created only when either
 * value changes.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

fun RadiusSliderContent(
    radius: Double,
    enabled: Boolean
): @Composable () -> Unit = {
    AndroidView(
        factory = remember(radius, enabled) { RadiusChangeHandler(radius, enabled) },
        modifier = Modifier.fillMaxWidth(1.0f),
        update = remember(radius, enabled) { RadiusValueProvider(radius, enabled) }
    )
}
