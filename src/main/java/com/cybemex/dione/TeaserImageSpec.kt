/*
 * A zero-argument callback whose invocation does nothing.
 */
package com.cybemex.dione

object TeaserImageSpec : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
