/*
 * Hands out a fused location client built from the GatewayFinder's context, asking
 * LocationServices again on each call.
 */
package com.cybemex.dione

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class FusedLocationClientProvider(private val host: GatewayFinder) :
    Function0<FusedLocationProviderClient> {
    override fun invoke(): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(host.context)
    }

}
