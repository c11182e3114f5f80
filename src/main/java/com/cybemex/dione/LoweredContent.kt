package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable [content] in the composition of [composer]: the bridge from the hand-lowered
 * content lambdas (functions taking the Composer and the changed flags) to composable code.
 */
object LoweredContent {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, content: @Composable () -> Unit) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
