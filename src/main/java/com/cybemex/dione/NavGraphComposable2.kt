package com.cybemex.dione

import com.cybemex.dione.registerRoutes
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder as GraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Composes the navigation host: creates the controller, wires its listeners and builds the route
 * graph of every flow.
 */
class NavGraphComposable2(
    private val owner: DioneFragment,
    private val composeView: ComposeView
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            val navState = DioneFragment.getBackHandler(owner)
            val navController = rememberNavController()
            // navController is assigned here, so the navController reads on the next lines
            // already see it.
            navState.navController = navController
            navState.navHostState = LocalOnBackPressedDispatcherOwner.current
            navController.addOnDestinationChangedListener(owner.destinationListener.value)
            navController.addOnDestinationChangedListener(navState)

            // The view models come from the fragment's scope, each created once for the fragment.
            val speedTestViewModel = remember { owner.getViewModel<SpeedTestViewModel>() }
            val compassViewModel = remember { owner.getViewModel<CompassFlowViewModel>() }
            val bleViewModel = remember { owner.getViewModel<BleViewModel>() }
            val setupViewModel = remember { owner.getViewModel<SetupViewModel>() }

            val navGraph = remember(navController) {
                // If startDestinationKey is not registered, the graph starts from the welcome
                // route.
                val startRoute =
                    (NavCommandRegistry.findCommand(navState.startDestinationKey) ?: NavRoutes.welcome).route
                val builder = GraphBuilder(navController.navigatorProvider, startRoute, null)
                NavHostLambda(builder, navState)
                NavGraphBuilder.buildNavGraph(builder, speedTestViewModel, bleViewModel, setupViewModel)
                CompassTabsLambda(builder, compassViewModel)
                BleScreensContent(builder, bleViewModel)
                builder.registerRoutes(setupViewModel)
                val graph = builder.build()
                // If the start route is not in the built graph, the start route switches to the
                // welcome route.
                if (graph.findNode(startRoute) == null) {
                    graph.setStartDestination(NavRoutes.welcome.route)
                }
                graph
            }
            NavHost(navController, navGraph)
        }
    }
}
