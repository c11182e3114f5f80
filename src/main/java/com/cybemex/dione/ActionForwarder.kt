/*
 * Adapts a stored no-argument action into a function object, so invoking it runs that action.
 */
package com.cybemex.dione

class ActionForwarder(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action()
    }
}
