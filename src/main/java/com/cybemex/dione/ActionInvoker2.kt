package com.cybemex.dione

class ActionInvoker2(
    handler: DestinationHandler,
) : Function0<Unit> {
    @JvmField
    val onInvoke: (Destinations) -> Unit = handler

    override fun invoke() {
        onInvoke(Destinations.NEXT)
    }
}
