package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder
import com.cybemex.dione.common.Helper

/**
 * Goes back for the back command, otherwise navigates to the destination route using the provided
 * builder, falling back to the error route when the graph has no such node.
 */
suspend fun BaseNavViewModel.navigate(
    destination: NavDestinationRoute,
    builder: NavOptionsBuilder.() -> Unit
) {
    try {
        with(navigationManager) {
            when (destination) {
                NavCommandRegistry.backCommand -> {
                    // The back command only dispatches a back press; if there is no host state,
                    // nothing happens.
                    navHostState?.onBackPressedDispatcher?.onBackPressed()
                }

                else -> {
                    val route = destination.destination
                    // A route missing from the graph goes to the error route instead of reaching
                    // navigate, which would throw for an unknown route.
                    if (navController.graph.findNode(route) == null) {
                        navController.navigate(NavigationScreens.navRouteError.route, builder)
                    } else {
                        navController.navigate(route, builder)
                    }
                }
            }

        }
    } catch (exception: Exception) {
        // Any navigation exception is logged and not rethrown, so callers never see a failure.
        Helper.L.e(exception.localizedMessage, throwable = exception)
    }
}
