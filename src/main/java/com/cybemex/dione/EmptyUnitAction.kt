/*
 * Implements () -> Unit with an empty body, returning Unit at once.
 */
package com.cybemex.dione

/** No-op callback. */
internal object EmptyUnitAction: () -> Unit {
    override operator fun invoke() {}
}
