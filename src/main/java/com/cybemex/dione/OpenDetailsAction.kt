/*
 * No-argument action that calls the held onSelect with NavRoutes.getStarted each time it runs.
 */
package com.cybemex.dione

class OpenDetailsAction(onSelect: (Any?) -> Unit) : () -> Unit {
	@JvmField
	val onSelect: Function1<Any?, *> = onSelect

	override operator fun invoke() {
		this.onSelect(NavRoutes.getStarted)
	}
}
