/*
 * Holds the spacing scale; VDSTheme fills each xN field with N × 4 dp, and components read it
 * through VDSTheme.space.
 */
package com.cybemex.dione.vds.designTokens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
public data class VDSSpace(
    val x1: Dp,
    val x2: Dp,
    val x3: Dp,
    val x4: Dp,
    val x5: Dp,
    val x6: Dp,
    val x8: Dp,
    val x12: Dp,
    val x16: Dp,
    val x24: Dp,
    val x32: Dp,
)
