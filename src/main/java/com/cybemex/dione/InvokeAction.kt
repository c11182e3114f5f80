/*
 * Adapts a plain lambda to a Function0 whose invoke simply runs it.
 */
package com.cybemex.dione

class InvokeAction(private val action: () -> Unit) : Function0<Unit> {
  override  fun invoke() = action()
}
