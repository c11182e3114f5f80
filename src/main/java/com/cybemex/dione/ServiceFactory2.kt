package com.cybemex.dione

object ServiceFactory2: (qs.a_2, ns.a_2) -> GatewayFinder {
    /**
     * Builds a new GatewayFinder on each call; the parameters are ignored.
     */
    override operator fun invoke(scope: qs.a_2, parameters: ns.a_2): GatewayFinder {
        return GatewayFinder(activityProvider = com.google.android.gms.internal.mlkit_vision_barcode.fa_2.c(scope))
    }

}
