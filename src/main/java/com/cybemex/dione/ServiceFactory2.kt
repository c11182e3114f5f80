package com.cybemex.dione

object ServiceFactory2: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GatewayFinder {
    /**
     * Builds a new GatewayFinder on each call; the parameters are ignored.
     */
    override operator fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GatewayFinder {
        return GatewayFinder(com.google.android.gms.internal.mlkit_vision_barcode.fa_2.c(scope))
    }

}
