/*
 * Picks the next speed-test route from two flags that are captured when the lambda is created.
 */
package com.cybemex.dione

public class StatusActionLambda(
    @JvmField val isPaired: Boolean,
    @JvmField val viewModel: SpeedTestViewModel,
    @JvmField val isConnected: Boolean
) : Function0<Unit> {
    override fun invoke() {
        // isPaired is checked first, so isPaired=true with isConnected=false still goes to
        // pluggedIn. An unpaired device goes to gatewayLights when connected and to welcomeVideo
        // when not.
        if (isPaired) {
            this.viewModel.navigate(NavRoutes.pluggedIn, NoOpScopeLambda)
        } else if (!isConnected) {
            this.viewModel.navigate(NavRoutes.welcomeVideo, NoOpScopeLambda)
        } else {
            this.viewModel.navigate(NavRoutes.gatewayLights, NoOpScopeLambda)
        }
    }
}
