/*
 * Registers the BLE flow's destinations on a navigation graph: twelve full-screen composable
 * routes and two dialog routes, each keyed by a route string from BleScreenStates. Every
 * destination wraps the single BleViewModel passed in, in a small content object, and invokes it
 * with the back-stack entry, so all these screens read and drive the same view model. Registration
 * must happen inside the NavHost graph builder; navigating to any of these routes fails if it has
 * not run.
 */
package com.cybemex.dione

import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

object BleScreensContent {

    /**
     * with makes composable and dialog act on the given builder; the whole expression yields Unit.
     */
    operator fun invoke(
        navGraphBuilder: NavGraphBuilder,
        bleViewModel: BleViewModel
    ) = with(navGraphBuilder) {

        // Ble Screens
        composable(
            route = BleScreenStates.blePoweringOnState.route
        ) { backStackEntry ->
            NavComposableRoute(bleViewModel)(this, backStackEntry)
        }

        composable(
            route = BleScreenStates.bleIntroState.route
        ) { backStackEntry ->
            ComposableRouteWithArgs(bleViewModel)(this, backStackEntry)
        }

        // This destination, and the others that pass currentComposer and 0, hand the composer and
        // a changed mask of 0 to the content explicitly, so no argument is marked as already
        // unchanged.
        composable(route = BleScreenStates.bleDeniedState.route) { backStackEntry ->
            ComposableRouteContent4(bleViewModel)(this, backStackEntry, currentComposer, 0)
        }

        // Dialog destinations open over the current screen instead of replacing it, and default
        // DialogProperties keep back press and outside taps dismissing them. Dialog content gets
        // no AnimatedContentScope, so only the entry and composer are passed.
        dialog(
            route = BleScreenStates.bleFindingGatewayState.route,
            dialogProperties = DialogProperties()
        ) { backStackEntry ->
            LightSurfaceContent3(bleViewModel)(backStackEntry, currentComposer, 0)
        }

        composable(
            route = BleScreenStates.bleGatewayFoundState.route
        ) { backStackEntry ->
            NavSurveyScreen(bleViewModel)(this, backStackEntry)
        }

        dialog(
            route = BleScreenStates.blePairingWithGatewayState.route,
            dialogProperties = DialogProperties()
        ) { backStackEntry ->
            LightSurfaceScreen3(bleViewModel)(backStackEntry)
        }

        composable(route = BleScreenStates.blePairingSuccessfulState.route) { backStackEntry ->
            ComposableScreenContent3(bleViewModel)(this, backStackEntry)
        }

        composable(route = BleScreenStates.bleFindQRCodeState.route) { backStackEntry ->
            NavRouteContent(bleViewModel)(this, backStackEntry, currentComposer, 0)
        }

        composable(
            route = BleScreenStates.bleScanQRState.route
        ) { backStackEntry ->
            AnimatedScreenContent(bleViewModel)(this, backStackEntry)
        }

        composable(
            route = BleScreenStates.blePairingDigitState.route
        ) { backStackEntry ->
            DetailScreenContent(bleViewModel)(this, backStackEntry, currentComposer, 0)
        }

        composable(
            route = BleScreenStates.bleCheckInState.route
        ) { backStackEntry ->
            NavScreenContent(bleViewModel)(this, backStackEntry)
        }

        composable(route = BleScreenStates.bleContinueWithoutConnectingState.route) { backStackEntry ->
            LightSurfaceComposable2(bleViewModel)(this, backStackEntry, currentComposer, 0)
        }

        composable(
            route = BleScreenStates.bleGatewayNotFoundBlinkingWhiteState.route
        ) { backStackEntry ->
            NavComposableLambda2(bleViewModel)(this, backStackEntry)
        }

        composable(
            route = BleScreenStates.bleDummyExitState.route
        ) { backStackEntry ->
            ComposableScreenContent2(bleViewModel)(this, backStackEntry)
        }

    }
}
