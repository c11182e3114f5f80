/*
 * Draws a LoadingShimmer sized by width, and also by height unless the 2 bit of defaults is set.
 */
package com.cybemex.dione

import androidx.compose.ui.unit.dp

class SizedContent(
    val width: Float,
    val height: Float,
    val changed: Int,
    val defaults: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // defaults = 2 gives a shimmer sized by width only; defaults = 0 also passes height.
        composer.runComposable { if (defaults and 2 != 0) LoadingShimmer(width.dp) else LoadingShimmer(width.dp, height.dp) }
    }
}
