/*
 * Click action that forwards each call to the wrapped ConnectWifiLambda.
 */
package com.cybemex.dione

class DelegatingClickLambda(
    private val action: ConnectWifiLambda,
) : Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
