package com.cybemex.dione

import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

object BleScreensContent {

    /**
     * Registers every BLE route on the given graph. Each destination is built with the same
     * BleViewModel, so they share its state. The route strings all come from BleScreenStates.
     */
    operator fun invoke(
        navGraphBuilder: NavGraphBuilder,
        bleViewModel: BleViewModel
    ) = with(navGraphBuilder) {

        // Ble Screens
        composable(
            route = BleScreenStates.blePoweringOnState.route
        ) { backStackEntry ->
            with(NavComposableRoute(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(
            route = BleScreenStates.bleIntroState.route
        ) { backStackEntry ->
            with(ComposableRouteWithArgs(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(route = BleScreenStates.bleDeniedState.route) { backStackEntry ->
            with(ComposableRouteContent4(bleViewModel)) { invoke(backStackEntry) }
        }

        // Finding the gateway opens as a dialog over the current screen instead of replacing it,
        // using default DialogProperties.
        dialog(
            route = BleScreenStates.bleFindingGatewayState.route,
            dialogProperties = DialogProperties()
        ) { backStackEntry ->
            LightSurfaceContent3(bleViewModel)(backStackEntry)
        }

        composable(
            route = BleScreenStates.bleGatewayFoundState.route
        ) { backStackEntry ->
            with(NavSurveyScreen(bleViewModel)) { invoke(backStackEntry) }
        }

        // Pairing is also shown as a dialog, so the previous screen stays underneath it on the
        // back stack.
        dialog(
            route = BleScreenStates.blePairingWithGatewayState.route,
            dialogProperties = DialogProperties()
        ) { backStackEntry ->
            LightSurfaceScreen3(bleViewModel)(backStackEntry)
        }

        composable(route = BleScreenStates.blePairingSuccessfulState.route) { backStackEntry ->
            with(ComposableScreenContent3(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(route = BleScreenStates.bleFindQRCodeState.route) { backStackEntry ->
            with(NavRouteContent(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(
            route = BleScreenStates.bleScanQRState.route
        ) { backStackEntry ->
            with(AnimatedScreenContent(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(
            route = BleScreenStates.blePairingDigitState.route
        ) { backStackEntry ->
            with(DetailScreenContent(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(
            route = BleScreenStates.bleCheckInState.route
        ) { backStackEntry ->
            with(NavScreenContent(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(route = BleScreenStates.bleContinueWithoutConnectingState.route) { backStackEntry ->
            with(LightSurfaceComposable2(bleViewModel)) { invoke(backStackEntry) }
        }

        composable(
            route = BleScreenStates.bleGatewayNotFoundBlinkingWhiteState.route
        ) { backStackEntry ->
            with(NavComposableLambda2(bleViewModel)) { invoke(backStackEntry) }
        }

        // The dummy exit route is registered like any other screen, so navigating to it renders
        // ComposableScreenContent2.
        composable(
            route = BleScreenStates.bleDummyExitState.route
        ) { backStackEntry ->
            with(ComposableScreenContent2(bleViewModel)) { invoke(backStackEntry) }
        }

    }
}
