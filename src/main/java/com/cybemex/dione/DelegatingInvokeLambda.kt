/*
 * Turns a ConnectWifiLambda into a plain no-argument callback by forwarding each call.
 */
package com.cybemex.dione

class DelegatingInvokeLambda(val action: ConnectWifiLambda) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
