/*
 * Fills an androidx NavGraphBuilder, imported as m0_2 because this object has the same name, with
 * the setup flow's screens and dialogs. Every destination's content captures the one
 * SpeedTestViewModel passed in, so all of them share its state. BleViewModel reaches only welcome
 * and pluggedIn, and SetupViewModel only connectDevices and customizeNetwork. Content is given in
 * three shapes: q_2 wrappers around content objects, lambdas typed through screen or dialogScreen,
 * or content objects passed as they are.
 */
package com.cybemex.dione

import androidx.compose.ui.window.DialogProperties as n_2
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import s1.q_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface
import androidx.navigation.NavGraphBuilder as m0_2

// Registers every setup screen as a destination of the navigation graph.
object NavGraphBuilder : (m0_2, SpeedTestViewModel, BleViewModel, SetupViewModel) -> Unit {
    /**
     * JvmStatic lets Java callers reach this as a static method, and invoke forwards here, so both
     * entry points register the same destinations.
     */
    @JvmStatic
    fun buildNavGraph(
        builder: m0_2,
        titanViewModel: SpeedTestViewModel,
        bleViewModel: BleViewModel,
        postSetupViewModel: SetupViewModel
    ) {
        // Each call registers a route string with its content: a lowered content object wrapped in
        // q_2, or a composable lambda (screen/dialogScreen, or one the content function gives).
        // These calls use the c variant, which takes no extra argument before the content.
        k2_2.c(
            builder,
            NavRoutes.welcome.route,
            null,
            screen { DialogRouteContent(titanViewModel, bleViewModel, it) },
            126
        )


        // The f variant takes an extra n_2() before the content. The welcome video, the
        // transcripts, the checking and speed-test screens, and customizeNetwork register this
        // way.
        k2_2.f(
            builder,
            NavRoutes.welcomeVideo.route,
            null,
            n_2(),
            dialogScreen { TranscriptScreenContent(titanViewModel)(it) },
            6
        )


        // getStarted uses the q_2 form that many screens below share: a content object built on
        // the view model, true, and a number that differs for each destination.
        k2_2.c(
            builder,
            NavRoutes.getStarted.route,
            null,
            q_2(NavScreenWithArgs(titanViewModel), true, 1858721471),
            126
        )


        // The route is x0_2.e applied to the base route and the "/{videoId}" pattern, and the
        // route's declared arguments take the place of null; only this call and the next pass 4 as
        // the last value.
        k2_2.f(
            builder,
            x0_2.e(NavRoutes.welcomeVideoTranscript.route, "/{videoId}"),
            NavRoutes.welcomeVideoTranscript.arguments,
            n_2(),
            dialogScreen { SetupOverviewScreen(titanViewModel)(it) },
            4
        )


        // This has the same form as welcomeVideoTranscript above, but for
        // restartGatewayVideoTranscript, with BlinkingLightContent as the dialog body.
        k2_2.f(
            builder,
            x0_2.e(NavRoutes.restartGatewayVideoTranscript.route, "/{videoId}"),
            NavRoutes.restartGatewayVideoTranscript.arguments,
            n_2(),
            dialogScreen { BlinkingLightContent(titanViewModel)(it) },
            4
        )


        // it.destination.route is the route of the entry being shown, here pluggedIn's route
        // string, which NavDestination types as nullable.
        k2_2.c(
            builder,
            NavRoutes.pluggedIn.route,
            null,
            screen { BleDialogScreen.BleDialogContent(titanViewModel, bleViewModel, Surface.Light, it.destination.route) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.compassEntry.route,
            null,
            q_2(LightSurfaceScreen(titanViewModel), true, -1908851775),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.gatewayLights.route,
            null,
            q_2(ScaffoldRoute(titanViewModel), true, -1645154750),
            126
        )


        // with makes the SecondaryScreenComposable object the receiver, so invoke(it) calls that
        // object's invoke with only the back stack entry.
        k2_2.c(
            builder,
            NavRoutes.noLights.route,
            null,
            screen { with(SecondaryScreenComposable(titanViewModel)) { invoke(it) } },
            126
        )


        // The content object gets both the AnimatedContentScope (this) and the entry;
        // solidRedLight, signalStrength, titanWeakSignal and telviLiaMoveGateway follow the same
        // pattern.
        k2_2.c(
            builder,
            NavRoutes.systemStatusLights.route,
            null,
            screen { ComposableRouteScreen(titanViewModel)(this, it) },
            126
        )


        // n_2 is imported as DialogProperties, so this call and every other f call pass
        // DialogProperties with its default values.
        k2_2.f(
            builder,
            NavRoutes.equipmentLights.route,
            null,
            n_2(),
            dialogScreen { PageSurfaceContent(titanViewModel)(it) },
            6
        )


        k2_2.c(
            builder,
            NavRoutes.blinkingWhiteLight.route,
            null,
            q_2(NavComposableScreen(titanViewModel), true, -854063675),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.solidRedLight.route,
            null,
            screen { VideoScreen2(titanViewModel)(this, it) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.stillSolidRed.route,
            null,
            screen { SurfaceNavComposable(titanViewModel)(it) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.blinkingRedLight.route,
            null,
            q_2(ScreenContentWrapper3(titanViewModel), true, 1293580565),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.confirmSystemStatus.route,
            null,
            q_2(LightSurfaceRoute(titanViewModel), true, 1557277590),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.moveGateway.route,
            null,
            q_2(LightSurfaceRoute2(titanViewModel), true, 1820974615),
            126
        )


        // This is the same with form as noLights; oneSignalBar, plugInGateway and telviLiaReady
        // register their screens this way too.
        k2_2.c(
            builder,
            NavRoutes.restartGatewayAction.route,
            null,
            screen { with(PrimaryScreenComposable(titanViewModel)) { invoke(it) } },
            126
        )


        // This is the only f call whose content is a q_2 wrapper instead of a dialogScreen lambda
        // or a bare content object.
        k2_2.f(
            builder,
            NavRoutes.titanMoveGatewayVideoTranscript.route,
            null,
            n_2(),
            q_2(TitanScreenContent(titanViewModel), true, 1002123686),
            6
        )


        // ScreenComposableContent takes the view model, scope and entry in a single call instead
        // of building a content object first.
        k2_2.c(
            builder,
            NavRoutes.getSupport.route,
            null,
            screen { ScreenComposableContent(titanViewModel, this, it) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.signalStrength.route,
            null,
            screen { NavigationRouteContent(titanViewModel)(this, it) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.oneSignalBar.route,
            null,
            screen { with(LightSurfaceComposable(titanViewModel)) { invoke(it) } },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.titanWeakSignal.route,
            null,
            screen { LightRoute(titanViewModel)(this, it) },
            126
        )


        // LightSurfaceContent2 is called directly with the view model and the entry, not built
        // first and then invoked.
        k2_2.f(
            builder,
            NavRoutes.titanCheckingWifi.route,
            null,
            n_2(),
            dialogScreen { LightSurfaceContent2(titanViewModel, it) },
            6
        )


        // The dialog body takes only the view model, and the back stack entry is not passed on.
        k2_2.f(
            builder,
            NavRoutes.checkingWifiConnection.route,
            null,
            n_2(),
            dialogScreen { ViewModelScreenContent(titanViewModel) },
            6
        )


        // Here the content is a method named Content instead of invoke, and it takes the scope and
        // the entry.
        k2_2.c(
            builder,
            NavRoutes.tryAgain.route,
            null,
            screen { SurfaceScreenRoute(titanViewModel).Content(this, it) },
            126
        )


        k2_2.c(
            builder,
            NavRoutes.restartGateway.route,
            null,
            q_2(AnimatedScreenLambda(titanViewModel), true, -628113506),
            126
        )


        // titanSpeedTest, speedTestResults and speedTestRunTestAgain register as q_2 screens with
        // c, while speedTestMetrics and speedTestRun register as dialogs with f.
        k2_2.c(
            builder,
            NavRoutes.titanSpeedTest.route,
            null,
            q_2(ComposableScreenLambda(titanViewModel), true, 878253748),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.speedTestResults.route,
            null,
            q_2(ContentScreenContent(titanViewModel), true, 1141950773),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.speedTestRunTestAgain.route,
            null,
            q_2(ScreenContentComposable2(titanViewModel), true, 1405647798),
            126
        )


        k2_2.f(
            builder,
            NavRoutes.speedTestMetrics.route,
            null,
            n_2(),
            dialogScreen { SurfaceContentLambda8(titanViewModel)(it) },
            6
        )


        k2_2.c(
            builder,
            NavRoutes.setupCompleted.route,
            null,
            q_2(SupportNavGraphContent(titanViewModel), true, 1669344823),
            126
        )


        // ComposableRouteContent3 goes to c as it is, with no q_2 wrapper or screen lambda around
        // it.
        k2_2.c(
            builder,
            NavRoutes.compassPlugInGateway.route,
            null,
            ComposableRouteContent3(titanViewModel),
            126
        )


        k2_2.f(
            builder,
            NavRoutes.compassPlugInGatewayVideoTranscript.route,
            null,
            n_2(),
            dialogScreen { SurfaceContentScreen(titanViewModel)(it) },
            6
        )


        k2_2.f(
            builder,
            NavRoutes.speedTestRun.route,
            null,
            n_2(),
            dialogScreen { ScreenContent3(titanViewModel)(it) },
            6
        )


        // This destination has no q_2 content wrapper and no view model. It passes
        // LaunchHomeAppArguments and DefaultKeys.getDefaultKey() in place of the null and
        // content used elsewhere.
        k2_2.c(
            builder, NavRoutes.launchHomeApp.route,
            LaunchHomeAppArguments, DefaultKeys.getDefaultKey(), 110
        )


        k2_2.c(
            builder, NavRoutes.plugInGateway.route, null,
            screen { with(ComposableRouteContent2(titanViewModel)) { invoke(it) } }, 126
        )


        k2_2.c(
            builder, NavRoutes.setupSession.route, null,
            q_2(NavComposableLambda(titanViewModel), true, -1570834373), 126
        )


        k2_2.c(
            builder, NavRoutes.telviLiaReady.route, null,
            screen { with(ComposableScreenContent(titanViewModel)) { invoke(it) } }, 126
        )


        k2_2.c(
            builder,
            NavRoutes.solidRedNoSignal.route,
            null,
            q_2(ComposableScreenWithState(titanViewModel), true, -1043440323),
            126
        )


        k2_2.c(
            builder,
            NavRoutes.telviLiaMoveGateway.route,
            null,
            screen { RouteContent(titanViewModel)(this, it) },
            126
        )


        // Content() receives neither the animated scope nor the back stack entry; only the two
        // captured view models reach this screen.
        k2_2.c(
            builder,
            NavRoutes.connectDevices.route,
            null,
            screen { RouteContent2(titanViewModel, postSetupViewModel).Content() },
            126
        )


        // SurfaceLambda holds both view models and is passed directly as the dialog content,
        // without going through dialogScreen.
        k2_2.f(
            builder,
            NavRoutes.customizeNetwork.route,
            null,
            n_2(),
            SurfaceLambda(titanViewModel, postSetupViewModel),
            6
        )

    }

    /** A screen given as a composable lambda, in the form the c variant takes. */
    private fun screen(content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit): Any = content

    /** A dialog given as a composable lambda, in the form the f variant takes. */
    private fun dialogScreen(content: @Composable (NavBackStackEntry) -> Unit): Any = content

    /**
     * This is the function-type entry point, and it passes its four arguments unchanged to
     * buildNavGraph.
     */
    override fun invoke(
        builder: m0_2,
        titanViewModel: SpeedTestViewModel,
        bleViewModel: BleViewModel,
        postSetupViewModel: SetupViewModel
    ) {
        buildNavGraph(
            builder,
            titanViewModel,
            bleViewModel,
            postSetupViewModel
        )
    }
}
