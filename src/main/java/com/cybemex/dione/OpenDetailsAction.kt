package com.cybemex.dione

class OpenDetailsAction(onSelect: DestinationSelector) : () -> Unit {
	@JvmField
	val onSelect: Function1<Any?, *> = onSelect

	override operator fun invoke() {
		// Always selects NavRoutes.getStarted.
		this.onSelect(NavRoutes.getStarted)
	}
}
