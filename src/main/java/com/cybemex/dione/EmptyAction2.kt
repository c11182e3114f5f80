/*
 * Supplies one shared no-op callback wherever a () -> Unit is required.
 */
package com.cybemex.dione

object EmptyAction2 : () -> Unit {
    override operator fun invoke() {
    }
}
