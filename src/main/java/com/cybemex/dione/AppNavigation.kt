package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.k2_2

fun androidx.navigation.NavGraphBuilder.registerRoutes(
    viewModel: SetupViewModel
) {
    k2_2.c(
        this,
        ScreenRoute.getVideoTranscript().route,
        null,
        s1.q_2(VideoTranscriptLambda(viewModel), true, 1567059235),
        126
    )
    k2_2.c(
        this,
        ScreenRoute.getPostSetupSurvey().route,
        null,
        s1.q_2(VideoLibraryLambda(viewModel), true, -354128294),
        126
    )
    k2_2.c(
        this,
        ScreenRoute.getPostSetupNetworkDetails().route,
        null,
        s1.q_2(VideoLibraryPlayerLambda(viewModel), true, 1440057051),
        126
    )

    val videoPlayerRoute =
        "${ScreenRoute.getVideoPlayer().route}/{title}/{videoId}?analyticsData={analyticsData}"
    val routeOptions = androidx.compose.ui.window.DialogProperties()
    k2_2.f(
        this,
        videoPlayerRoute,
        ScreenRoute.getVideoPlayer().arguments,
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
        ScreenRoute.getVideoLibraryPlayerAndPlaylist().route,
        FadeTransitionSpec2.INSTANCE,
        s1.q_2(NavComposableContent(viewModel), true, 733460445),
        110
    )

    k2_2.c(
        this,
        ScreenRoute.getVideoLibraryPlayerAndPlaylist().route,
        FadeTransitionSpec.INSTANCE,
        s1.q_2(ComposableRouteLambda(viewModel), true, -1767321506),
        110
    )
}
