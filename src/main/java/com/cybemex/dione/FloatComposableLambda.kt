package com.cybemex.dione

class FloatComposableLambda(private val size: Float, private val flags: Int) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    /**
     * Restarts the shimmer placeholder of the captured height (in dp) in the given composition.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        composer.runComposable { ShimmerPlaceholder(androidx.compose.ui.unit.Dp(size)) }
    }
}
