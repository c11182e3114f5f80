package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of this composer, from code the compiler already lowered (a
 * class that is itself the Function(…, Composer, Int) a composable lambda calls). A composable
 * lambda is, once compiled, a function of (Composer, Int).
 */
@Suppress("UNCHECKED_CAST")
internal fun Composer?.runComposable(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(checkNotNull(this) { "No composer to run the content in" }, 0)
}
