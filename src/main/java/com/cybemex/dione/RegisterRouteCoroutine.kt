package com.cybemex.dione

import androidx.navigation.NavOptionsBuilder
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.CoroutineScope

// Navigates to a route, falling back to the error route when the graph has no node for it
class RegisterRouteCoroutine(
    private val viewModel: BaseViewModel,
    private val route: String,
    private val screen: NavOptionsBuilder.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val viewUtility = viewModel.navigationManager
            // findNode returns null when the current graph has no destination with this route.
            val hasRoute = viewUtility.navController.graph.findNode(route)

            if (hasRoute == null) {
                // Fall back to the error route
                viewUtility.navController.navigate(NavigationScreens.navRouteError.route, screen)
            } else {
                viewUtility.navController.navigate(route, screen)
            }
        } catch (e: Exception) {
            Helper.L.e(
                msg = e.localizedMessage,
                throwable = e,
            )
        }
    }
}
