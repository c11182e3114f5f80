/*
 * Shared no-op callback for places that need a Function0 but have no action.
 */
package com.cybemex.dione

val EmptyAction: Function0<Unit> = {}
