/*
 * Registers the setup flow's destinations on a NavGraphBuilder, and every screen is built from the
 * same SetupViewModel. Plain routes go through k2_2.c. The video player route, which carries
 * arguments, goes through k2_2.f with default DialogProperties.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

fun androidx.navigation.NavGraphBuilder.registerRoutes(
    viewModel: SetupViewModel
) {
    // The first three routes pass null in the third slot and 126 as the last argument. The two
    // routes at the end pass fade transition specs there, with 110.
    k2_2.c(
        this,
        ScreenRoute.getVideoTranscript().route,
        null,
        screen { AnalyticsEventLambda(viewModel)(it, currentComposer, 0) },
        126
    )
    k2_2.c(
        this,
        ScreenRoute.getPostSetupSurvey().route,
        null,
        screen { LightSurfaceScreen2(viewModel)(this, it) },
        126
    )
    k2_2.c(
        this,
        ScreenRoute.getPostSetupNetworkDetails().route,
        null,
        navComposableContent2(viewModel),
        126
    )

    // Title and videoId are path segments and analyticsData is a query argument. For example,
    // <base>/Intro/42?analyticsData=x fills all three.
    val videoPlayerRoute =
        "${ScreenRoute.getVideoTranscript().route}/{title}/{videoId}?analyticsData={analyticsData}"
    val routeOptions = androidx.compose.ui.window.DialogProperties()
    k2_2.f(
        this,
        videoPlayerRoute,
        ScreenRoute.getVideoTranscript().arguments,
        routeOptions,
        s1.q_2(AnalyticsEventLambda(viewModel), true, 680202631),
        4
    )
    k2_2.c(
        this,
        ScreenRoute.getVideoLibrarySelection().route,
        null,
        s1.q_2(NavDestinationContent(viewModel), true, -1060724900),
        126
    )

    k2_2.c(
        this,
        ScreenRoute.getPostSetupSurveySubmitted().route,
        FadeTransitionSpec2,
        screen { with(NavComposableContent(viewModel)) { invoke(it) } },
        110
    )

    k2_2.c(
        this,
        ScreenRoute.getVideoLibraryPlayerAndPlaylist().route,
        FadeTransitionSpec,
        s1.q_2(ComposableRouteLambda(viewModel), true, -1767321506),
        110
    )
}

/** A screen given as a composable lambda, in the form k2_2.c takes. */
private fun screen(content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit): Any = content
