package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The composable that emits nothing (the empty slot of ComposeSingletonTriple).
 */
object EmptyComposableLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
    }
}
