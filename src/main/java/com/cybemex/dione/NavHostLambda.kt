/*
 * Registers the error route on a NavGraphBuilder by passing the route string, a null argument and
 * an ErrorMessageComposable bound to the navigation handler to k2_2.c.
 */
package com.cybemex.dione

import androidx.navigation.NavGraphBuilder

object NavHostLambda {
    operator fun invoke(scope: NavGraphBuilder, navigationManager: NavigationTitleHandler) {
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            scope,
            NavigationScreens.navRouteError.route,
            null,
            ErrorMessageComposable(navigationManager)
        )
    }
}
