/*
 * Navigates the view model to the video transcript route with path appended, so path "x" gives
 * that route plus "/x".
 */
package com.cybemex.dione

class OpenPathLambda(
    private val target: SpeedTestViewModel,
    private val path: String
) : Function0<Unit> {
    override fun invoke() {
        val targetDestination: String = NavRoutes.restartGatewayVideoTranscript.route + "/" + path
        target.navigateToRoute(targetDestination)
    }
}
