/*
 * Koin definition function that ignores its parameters and builds a GatewayFinder from the Android
 * context of the given scope.
 */
package com.cybemex.dione

import org.koin.android.ext.koin.androidContext

object ServiceFactory2: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> GatewayFinder {
    override operator fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): GatewayFinder {
        return GatewayFinder(scope.androidContext())
    }

}
