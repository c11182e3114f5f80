/*
 * Back action that looks up the registry's back command and, for that command, asks the nav host
 * state's back-pressed dispatcher to handle a back press.
 */
package com.cybemex.dione

class NavigateBackOrRoute(private val navController: Analytics) : Function0<Unit> {
    override fun invoke() {
        val backDestination = NavCommandRegistry.backCommand
        val options = EmptyNavigationBlock

        // The back command pops the back stack instead of navigating to a route.
        if (backDestination == NavCommandRegistry.backCommand) {
            // The safe calls make this a no-op when either the nav host state or its dispatcher is
            // null.
            navController.navHostState?.onBackPressedDispatcher?.onBackPressed()
        } else {
            val route = backDestination.destination
            if (navController.navController.graph.findNode(route) == null) {
                navController.navController.navigate(NavigationScreens.navRouteError.destination, options)
            }
            else {
                navController.navController.navigate(route, options)
            }
        }
    }
}
