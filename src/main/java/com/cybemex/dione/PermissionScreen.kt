/*
 * Shows the Bluetooth permission screen of a setup flow, plus a popup with continue and settings
 * buttons when the view model reports Bluetooth denial or its location-permission flag is set.
 * showPermissionScreen resolves the route to a navigation command, builds its content map and
 * wires two activity-result launchers; the Continue button starts the permission request, and the
 * permission callback is handed the Bluetooth-enable launcher. Two remembered Ref flags,
 * shouldContinue and showDialog, are shared by those callbacks and the lifecycle effect.
 * View-model flows drive recomposition and pick which popup variant showPopup renders.
 */
package com.cybemex.dione

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.window.DialogProperties
import kotlin.jvm.internal.Ref
import com.google.gson.JsonObject
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

object PermissionScreen {

    @Composable
    fun showPermissionScreen(
        viewModel: SetupViewModel,
        surface: Surface,
        passedRoute: String?
    ) {
        val ctx = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // Looked up once and kept across recompositions; a null result gives the content map a
        // null id.
        val titleNavigation = remember {
            NavCommandRegistry.findCommand(passedRoute)
        }

        val contentMap = remember {
            getContentMap(viewModel, titleNavigation?.crossPlatformId)
        }

        // Page name for the popup's analytics event; for example, a crossPlatformId of "abc" gives
        // "abc:popup".
        val wifiSetupScreenName = remember {
            (titleNavigation?.crossPlatformId ?: "") + ":popup"
        }

        // BooleanRef boxes give the callbacks and the effect one shared mutable flag each; writing
        // element does not trigger recomposition, unlike a State.
        val shouldContinue = remember { Ref.BooleanRef() }
        val showDialog = remember { Ref.BooleanRef() }

        // Each collectAsState recomposes the screen on a new value; the Bluetooth-denied flow is
        // also kept as its State object, which the tap and settings actions receive instead of a
        // snapshot value.
        val hasLocationPermission by viewModel.locationPermissionState().collectAsState()
        val isBleDeniedState = viewModel.bleDeniedState().collectAsState()
        val isBleDenied = isBleDeniedState.value
        val isBleOn by viewModel.bleOnState().collectAsState()

        // API 31 brought the runtime BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions, while older
        // releases need fine location for BLE scanning; the same array goes to the launcher, its
        // callback and the Continue button.
        val bluetoothPermissions = if (Build.VERSION.SDK_INT >= 31) arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN
        ) else arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        // Bluetooth enable launcher
        val enableLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            shouldContinue.element = true
            // Only RESULT_OK counts as enabled, so a cancel or back press reports false, though
            // shouldContinue has still been set.
            viewModel.updateBleEnabledStatus(result.resultCode == Activity.RESULT_OK)
        }

        // Bluetooth permission launcher
        val permissionLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(), BluetoothPermissionCallback(bluetoothPermissions, ctx, showDialog, shouldContinue, viewModel, enableLauncher) as (Map<String, Boolean>) -> Unit
        )

        // With two arguments the effect is keyed only on lifecycleOwner, and LaunchBluetoothCheck
        // is the effect body; a later change to isBleOn does not rerun it, so it keeps the isBleOn
        // value captured when it last started.
        DisposableEffect(
            lifecycleOwner,
            LaunchBluetoothCheck(lifecycleOwner, viewModel, ctx, shouldContinue, showDialog, enableLauncher, isBleOn)
        )

        // The Continue button sets shouldContinue before launching the request, so the flag is
        // already true when the permission callback runs; the title renders only if the content
        // map has a "title" entry.
        ImageTitleButtonScreen(
            image = ContentMapSheet(contentMap) as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(),
            title = { contentMap["title"]?.let { Text(text = it) } },
            action = {
                VDSButton(
                    onClick = {
                        shouldContinue.element = true
                        permissionLauncher.launch(bluetoothPermissions)
                    },
                    surface = surface,
                    label = "Continue"
                )
            }
        )

        // Denial wins when both flags hold: with isBleDenied and hasLocationPermission both true,
        // the Bluetooth-denied message and dismiss action are chosen.
        if (isBleDenied || hasLocationPermission) {
            val shouldShowBluetoothDialog = isBleDenied
            showPopup(
                messageProvider = if (shouldShowBluetoothDialog) {
                    // The message splits on the same API 31 boundary as the requested permission
                    // array.
                    if (Build.VERSION.SDK_INT < 31) ContinueWithoutPermissionText() else ContinueWithoutAllowingMessage()
                } else {
                    BluetoothSkipDialogText()
                },
                onDismiss = if (shouldShowBluetoothDialog) {
                    BluetoothDialogDismissAction(viewModel)
                } else {
                    SkipDialogDismissAction(viewModel)
                },
                tapAction = ContinueTapAction(
                    viewModel,
                    wifiSetupScreenName,
                    shouldContinue,
                    isBleDeniedState
                ),
                settingsAction = OpenSettingsAction(
                    viewModel,
                    ctx,
                    wifiSetupScreenName,
                    isBleDeniedState
                ),
                context = ctx
            )

            // Keyed on the popup name, so the navigation event is sent once when the popup branch
            // enters composition and again only if the name changes; the cast throws if analytics
            // is not a NavigationAnalyticsTracker.
            LaunchedEffect(wifiSetupScreenName) {
                val data = JsonObject().apply {
                    addProperty("vzdl.page.detail", wifiSetupScreenName)
                }
                (viewModel.analytics as NavigationAnalyticsTracker).sendNavEvent(data)
            }
        }
    }

    /**
     * The dialog's title slot gets MessageText and its text slot gets MessageTitle, both built
     * from the same message provider; only the text slot receives the context.
     */
    @Composable
    fun showPopup(
        messageProvider: MessageProvider,
        onDismiss: () -> Unit,
        tapAction: ContinueTapAction,
        settingsAction: OpenSettingsAction,
        modifier: Modifier = Modifier,
        context: Context? = null
    ) {
        // With back-press and outside-tap dismissal off, the user leaves the dialog through the
        // confirm or dismiss button.
        val dialogProperties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )

        // Light-surface colours; the body text uses the secondary element colour held in
        // iconColor.
        val colors = VDSTheme.colors
        val containerColor = colors.background.primaryLight
        val contentColor = colors.elements.primaryOnLight
        val iconColor = colors.elements.secondaryOnLight

        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = ContinueButtonLambda2(tapAction) as @Composable () -> Unit,
            modifier = modifier,
            properties = dialogProperties,
            dismissButton = SettingsButtonContent(settingsAction) as @Composable () -> Unit,
            title = MessageText(messageProvider) as @Composable () -> Unit,
            text = MessageTitle(messageProvider, context) as @Composable () -> Unit,
            containerColor = containerColor,
            titleContentColor = contentColor,
            textContentColor = iconColor
        )
    }

}
