package com.cybemex.dione

import com.cybemex.dione.registerRoutes
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavGraphBuilder as GraphBuilder
import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named

/**
 * Composes the navigation host: creates the controller, wires its listeners, builds the route
 * graph of every flow and stores the MDN from the extra parameters.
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
            DisposableEffect(navController) {
                val destinationListener = owner.destinationListener.value
                navController.addOnDestinationChangedListener(destinationListener)
                navController.addOnDestinationChangedListener(navState)
                onDispose {
                    navController.removeOnDestinationChangedListener(destinationListener)
                    navController.removeOnDestinationChangedListener(navState)
                }
            }

            // The view models come from the fragment's scope, each created once for the fragment.
            val speedTestViewModel = remember { owner.getViewModel<SpeedTestViewModel>() }
            val compassViewModel = remember { owner.getViewModel<CompassFlowViewModel>() }
            // The Bluetooth pairing steps and the post-setup screens each have their own role of
            // SetupViewModel: the pairing one, and the full one under the "postSetup" name.
            val bleViewModel = remember { owner.getViewModel<BleViewModel>() }
            val setupViewModel = remember { owner.getViewModel<SetupViewModel>(named("postSetup")) }

            // While the fragment's view lives, the speed test's result codes go to the host activity.
            LaunchedEffect(owner.viewLifecycleOwner) { LaunchJobSuspendLambda(lazyOf(speedTestViewModel), owner)(this) }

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

            val context = composeView.context
            // This runs only when composeView has a context. Any exception from resolving the map
            // or storing the value is dropped.
            if (context != null) {
                try {
                    val extraHashMap = n2_2.c(owner).get<Any?>(HashMap::class, named("extraParameters")) as HashMap<*, *>
                    // The preference store is created on first use and shared through instance
                    // afterwards.
                    var store = ReflectiveSharedPreferences.instance
                    if (store == null) {
                        store = ReflectiveSharedPreferences(context)
                        ReflectiveSharedPreferences.instance = store
                    }
                    // A missing "fivegMdn" entry is stored as the text "null", because toString on
                    // null gives that.
                    with(PrefsUtil) { store.syncJournal(context, extraHashMap["fivegMdn"].toString()) }
                } catch (e: Exception) {
                    // Failures while storing the MDN are ignored.
                }
            }
        }
    }
}
