/*
 * Publishes a non-null location to the finder's state as a SuccessResult; a null location leaves
 * the state as it was.
 */
package com.cybemex.dione

import android.location.Location

class LocationLambda(private val holder: GatewayFinder) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            holder.state.value = SuccessResult(location)
        }
    }
}
