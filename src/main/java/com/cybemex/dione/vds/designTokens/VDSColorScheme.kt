/*
 * Groups the five color token sets that VDSTheme provides and that components read through
 * VDSTheme.colors.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.Immutable

@Immutable
public data class VDSColorScheme(
    val palette: Palette,
    val background: Background,
    val feedback: Feedback,
    val interactive: Interactive,
    val elements: Elements,
)
