/*
 * A shared callback that takes a Boolean and does nothing with it.
 */
package com.cybemex.dione

internal object IgnoreBooleanLambda
    : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
