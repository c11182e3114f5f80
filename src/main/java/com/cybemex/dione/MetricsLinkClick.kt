package com.cybemex.dione

/**
 * Click handler of the "What do these metrics mean?" link: opens the speed-test metrics screen.
 */
class MetricsLinkClick(private val callback: NavigateDestination) : () -> Unit {
    override fun invoke() {
        callback(NavRoutes.speedTestMetrics)
    }
}
