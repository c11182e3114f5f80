/*
 * Wraps a no-argument action in its own function object, and each call runs the action once.
 */
package com.cybemex.dione

class InvokeLambda(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
