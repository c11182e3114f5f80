/*
 * Shared no-op callback for parameters that require a () -> Unit.
 */
package com.cybemex.dione

val EmptyLambda: () -> Unit = {}
