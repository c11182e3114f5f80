/*
 * Describes an optional action slot as either None or a single composable lambda tagged by its
 * kind.
 */
package com.cybemex.dione.vds.utils

import androidx.compose.runtime.Composable

sealed class ActionElement {
    /**
     * Use None to render no action element.
     */
    object None : ActionElement()
    data class TextLink(val textLink: @Composable () -> Unit) : ActionElement()
    data class Toggle(val toggle: @Composable () -> Unit) : ActionElement()
    data class Checkbox(val checkbox: @Composable () -> Unit) : ActionElement()
    data class ActionIcon(val actionIcon: @Composable () -> Unit) : ActionElement()
}
