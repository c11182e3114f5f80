package com.cybemex.dione

/**
 * Adapts a ClickCallback to a no-argument function by forwarding each call.
 */
class RunCallbackAction(
    private val action: ClickCallback,
) : Function0<Unit> {
  override fun invoke() {
        action.invoke()
    
  }
}
