package com.cybemex.dione

import androidx.compose.runtime.Composable

/**
 * Shared no-op slot for callers that need a composable but draw nothing.
 */
val emptyComposable: @Composable () -> Unit = {}
