/*
 * Each invocation calls the callback with NavRoutes.restartGatewayVideoTranscript.
 */
package com.cybemex.dione

class NavCommandLambda(private val callback: NavigateDestination) : () -> Unit {
    override fun invoke() {
        callback(NavRoutes.restartGatewayVideoTranscript)
    }
}
