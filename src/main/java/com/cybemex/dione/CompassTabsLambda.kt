/*
 * Sets up the compass flow's routes by passing nine CompassRoutes route strings, one after another
 * and in this order, to k2_2.c or k2_2.f with the graph builder and a null third argument. Each
 * route's content builds a screen object around the same view model. Eight routes use c with 126
 * last, and the tutorial video route alone uses f with 6 last. The private screen and dialogScreen
 * helpers only return their composable lambda typed as Any, so it can be handed to those calls.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object CompassTabsLambda : (androidx.navigation.NavGraphBuilder, CompassFlowViewModel) -> Unit {
    override fun invoke(graphBuilder: androidx.navigation.NavGraphBuilder, viewModel: CompassFlowViewModel) {
        // Unlike the other routes, this content is wrapped by s1.q_2 with true and 1093435280
        // rather than by the screen helper.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.standaloneEntryRoute.route, null,
            s1.q_2(CompassTabOne(viewModel), true, 1093435280), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.compassEntryRoute.route, null,
            screen { CompassTabTwo(viewModel) }, 126
        )
        // CompassTabThree receives the animated scope and the back-stack entry as well as the view
        // model.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.welcomeRoute.route, null,
            screen { CompassTabThree(viewModel, this, it) }, 126
        )
        // A fresh DialogProperties() is passed here, and the lambda takes only the back-stack
        // entry, which is the form dialogScreen accepts.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.f(
            graphBuilder,
            CompassRoutes.tutorialVideoRoute.route,
            null,
            androidx.compose.ui.window.DialogProperties(),
            dialogScreen { CompassTabFour(viewModel)(it) },
            6
        )
        // DarkSurfaceComposable is built anew each time this content runs, then invoked with the
        // entry inside its own receiver scope.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.nodeSelectorRoute.route, null,
            screen { with(DarkSurfaceComposable(viewModel)) { invoke(it) } }, 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.nodeIndicatorRoute.route, null,
            screen { WifiRoute(viewModel)(this, it) }, 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.antennasFailedRoute.route, null,
            screen { NavHostRouteContent(viewModel)(this, it) }, 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.antennasFailedContinueRoute.route, null,
            screen { CompassTabEight(viewModel) }, 126
        )
        // ComposableScreenRoute is called through its Content method, not invoke, with the
        // animated scope and the entry.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.dummyExitRoute.route, null,
            screen { ComposableScreenRoute(viewModel).Content(this, it) }, 126
        )
    }

    /** A screen given as a composable lambda, in the form the c variant takes. */
    private fun screen(content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit): Any = content

    /** A dialog given as a composable lambda, in the form the f variant takes. */
    private fun dialogScreen(content: @Composable (NavBackStackEntry) -> Unit): Any = content
}
