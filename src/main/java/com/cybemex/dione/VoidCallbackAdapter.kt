/*
 * Adapts a DeferredAction to a Unit-returning no-argument function, discarding the callback's
 * result.
 */
package com.cybemex.dione

class VoidCallbackAdapter(callback: DeferredAction) : () -> Unit {
	@JvmField
	val callback: Function0<*> = callback

	override fun invoke() {
		this.callback.invoke()
	}
}
