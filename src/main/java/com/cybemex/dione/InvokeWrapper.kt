/*
 * Adapts a ConnectWifiAction to a no-argument function by calling it.
 */
package com.cybemex.dione

class InvokeWrapper(
    val action: ConnectWifiAction
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
