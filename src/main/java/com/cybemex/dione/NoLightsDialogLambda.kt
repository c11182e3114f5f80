/*
 * Navigates to a route built by LoadingIndicator with the fixed title No lights, the stored
 * message as videoId and params as analytics data.
 */
package com.cybemex.dione

import java.util.HashMap

class NoLightsDialogLambda(
    private val navigator: SpeedTestViewModel,
    private val message: String,
    private val params: HashMap<Any, Any>,
) : Function0<Unit> {
    override fun invoke() {
        navigator.navigateToRoute(
            LoadingIndicator.buildRoute(
                title = "No lights",
                videoId = message,
                analyticsData = params
            )
        )
    }
}
