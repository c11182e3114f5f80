/*
 * Click handler that navigates the analytics view model to the support destination.
 */
package com.cybemex.dione

class RetryOnClick(
    private val stateHolder: AnalyticsViewModel,
) : () -> Unit {
    override fun invoke() {
        stateHolder.navigate(Destinations.getSupport, AntennaDataAction)
    }
}
