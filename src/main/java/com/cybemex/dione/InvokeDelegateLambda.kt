/*
 * Adapts an Action2 into a plain no-argument function and forwards each call to it.
 */
package com.cybemex.dione

class InvokeDelegateLambda(private val action: Action2) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
