/*
 * A shared one-argument function that ignores its input and returns null.
 */
package com.cybemex.dione

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
