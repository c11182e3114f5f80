/*
 * Adapts a QueuedAction to a Unit-returning no-argument function, discarding whatever the callback
 * returns.
 */
package com.cybemex.dione

class ResetCallbackAdapter(callback: QueuedAction) : () -> Unit {
	@JvmField
	val callback: Function0<*> = callback

	override operator fun invoke() {
		callback.invoke()
	}
}
