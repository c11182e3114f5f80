package com.cybemex.dione

object CompassTabsLambda : (androidx.navigation.NavGraphBuilder, CompassFlowViewModel) -> Unit {
    /**
     * Registers nine routes on graphBuilder; every screen gets the same viewModel and so shares
     * its state.
     */
    override fun invoke(graphBuilder: androidx.navigation.NavGraphBuilder, viewModel: CompassFlowViewModel) {
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.standaloneEntryRoute.route, null,
            s1.q_2(CompassTabOne(viewModel), true, 1093435280), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.compassEntryRoute.route, null,
            s1.q_2(CompassTabTwo(viewModel), true, 1012295239), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.welcomeRoute.route, null,
            s1.q_2(CompassTabThree(viewModel), true, 1047119176), 126
        )
        // The tutorial video route is registered through k2_2.f with an extra n_2 argument, unlike
        // the others, which use k2_2.c.
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.f(
            graphBuilder,
            CompassRoutes.tutorialVideoRoute.route,
            null,
            androidx.compose.ui.window.DialogProperties(),
            s1.q_2(CompassTabFour(viewModel), true, -1960268300),
            6
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.nodeSelectorRoute.route, null,
            s1.q_2(CompassTabFive(viewModel), true, 1081943113), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.nodeIndicatorRoute.route, null,
            s1.q_2(CompassTabSix(viewModel), true, 1116767050), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.antennasFailedRoute.route, null,
            s1.q_2(CompassTabSeven(viewModel), true, 1151590987), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.antennasFailedContinueRoute.route, null,
            s1.q_2(CompassTabEight(viewModel), true, 1186414924), 126
        )
        com.google.android.gms.internal.mlkit_vision_barcode.k2_2.c(
            graphBuilder, CompassRoutes.dummyExitRoute.route, null,
            s1.q_2(CompassTabNine(viewModel), true, 1221238861), 126
        )
    }
}
