/*
 * Composable that passes the captured spacing, converted to dp, to ShimmerPlaceholder;
 * changedFlags is stored but not used.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

class SpacerLambda(private val spacing: Float, private val changedFlags: Int) {
    @Composable
    operator fun invoke() {
        ShimmerPlaceholder(spacing.dp)
    }
}
